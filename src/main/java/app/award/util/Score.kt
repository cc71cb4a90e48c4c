/*
 * Wraps a mutable Int whose equality, hash code and text all derive from that value alone.
 */
package app.award.util

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class Score(var value: Int) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is Score && this.value == other.value
    }

    /**
     * The hash is the value itself, so Score(7) hashes to 7, which agrees with equals.
     */
    override fun hashCode(): Int {
        return this.value
    }

    override fun toString(): String {
        return "" + ByteStringDecryptor.decryptString(byteArrayOf(), 230) + this.value + "" +
                StringDecoder.decode(byteArrayOf(-66), 151)
    }
}
