/*
 * Binding is a value type that implements CodedItem: key overrides the interface property, and
 * equality, hashing and toString all cover key, label and body.
 */
package app.sync.batch

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.model.CodedItem

class Binding(
    override val key: Int,
    val label: String,
    val body: String,
) : CodedItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Binding &&
            key == other.key &&
            label == other.label &&
            body == other.body
    }

    /**
     * The hash starts from key and folds in label and then body with factor 31, over the same
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = key
        result = 31 * result + label.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String =
        "${StringDecoder.decryptString(byteArrayOf(), 189)}$key" +
            "${ByteStringDecryptor.decryptString(byteArrayOf(), 219)}$label" +
            "${ByteStringDecryptor.decryptString(byteArrayOf(), 207)}$body" +
            ByteStringDecryptor.decryptString(byteArrayOf(), 37)

    class Marker
}
