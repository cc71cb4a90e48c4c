/*
 * Holds a title, a count and a conversation id as a value key; equality and hashing combine all
 * three fields, so keys with equal contents match in hash-based collections.
 */
package app.message.viewmodel

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class MessageKey {
    var title: String? = null
    var count: Int = 0
    var conversationId: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageKey) {
            return false
        }
        return conversationId == other.conversationId && count == other.count && title == other.title
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a key with all defaults
        // hashes to 0 through both multiplications.
        var result = conversationId.hashCode()
        result = 31 * result + count
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decryptString(byteArrayOf(), 37) + conversationId +
            ByteStringDecryptor.decryptString(byteArrayOf(), 2) + count + StringDecoder.decryptString(byteArrayOf(), 191) +
            title + StringDecoder.decryptString(byteArrayOf(), 11)
    }
}
