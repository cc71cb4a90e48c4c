/*
 * Holds two ints as a value type with data-class equality and copy, and its toString joins both
 * fields between decoded text fragments.
 */
package app.ads.bridge

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

data class IntPair(
    val first: Int,
    val second: Int
) {
    override fun toString(): String {
        return StringDecoder.decryptString(byteArrayOf(), 122) + first + ByteStringDecryptor.decryptString(byteArrayOf(), 198) + second + ByteStringDecryptor.decryptString(byteArrayOf(), 54)
    }

}
