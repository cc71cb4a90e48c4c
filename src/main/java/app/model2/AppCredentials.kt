/*
 * Mutable holder for an app id, key and secret, with equality and hashing over all three fields
 * and a string form that mixes the fields with decoded text pieces.
 */
package app.model2

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class AppCredentials(
    var appId: String = "",
    var appKey: String = "",
    var appSecret: String = ""
) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is AppCredentials &&
                appId == other.appId &&
                appKey == other.appKey &&
                appSecret == other.appSecret
    }

    /**
     * Combines the field hashes with a multiplier of 31, in the same order that equals compares
     * them. Because the fields are var, changing one after the object is stored in a hash set or
     * map changes its hash.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + appKey.hashCode()
        result = 31 * result + appSecret.hashCode()
        return result
    }

    override fun toString(): String {
        // Puts appId, appKey and appSecret in that order, each after a decoded fragment, with one
        // more fragment at the end.
        return "${StringDecoder.decrypt(byteArrayOf(), 0x49)}$appId${ByteStringDecryptor.decryptString(byteArrayOf(), 0x60)}$appKey${ByteStringDecryptor.decryptString(byteArrayOf(), 0x72)}$appSecret${ByteStringDecryptor.decryptString(byteArrayOf(), 0x6a)}"
    }
}
