/*
 * Holds a keyed item with a nullable count, an enabled flag and an optional value, with value
 * equality over all four fields.
 */
package app.phrase.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class StoredItem(val key: String?, var count: Int? = 0, val enabled: Boolean = false, var value: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoredItem) return false
        // Two null keys or two null counts compare equal, which matches hashCode mapping null to
        // 0.
        return key == other.key && count == other.count && enabled == other.enabled && value == other.value
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 and enabled hashes to 1 or 0, so StoredItem(null, null) hashes to
        // 0.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(ByteArray(0), 102) + key +
            ByteStringDecryptor.decrypt(ByteArray(0), 175) + count +
            StringDecoder.decode(ByteArray(0), 23) + enabled +
            StringDecoder.decode(ByteArray(0), 151) + value +
            ByteStringDecryptor.decrypt(ByteArray(0), 25)
    }
}
