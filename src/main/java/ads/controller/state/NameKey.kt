/*
 * Wraps a string key so equality and hashing depend only on that string, making two NameKeys with
 * equal keys interchangeable as map keys.
 */
package ads.controller.state

import app.codec.ByteStringDecryptor

/**
 * 名字对象 Key
 */
internal class NameKey(val key: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameKey) return false
        val otherKey = other
        if (key != otherKey.key) return false
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return ByteStringDecryptor.decrypt(byteArrayOf(), 14) + key + ")"
    }
}
