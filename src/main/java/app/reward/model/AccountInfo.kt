/*
 * Holds a mutable name and a fixed email, plus three shared string constants decoded once when the
 * companion object is first used.
 */
package app.reward.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class AccountInfo(var name: String, val email: String) {
    companion object {
        val CONST_C: String = ByteStringDecryptor.decryptString(byteArrayOf(), 77)
        val CONST_B: String = StringDecoder.decryptString(byteArrayOf(), 162)
        val CONST_A: String = StringDecoder.decryptString(byteArrayOf(), 192)
    }
}
