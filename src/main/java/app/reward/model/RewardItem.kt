/*
 * Pairs a reassignable amount, exposed through AmountProvider, with a claimed flag, and renders
 * both between decoded text pieces in toString.
 */
package app.reward.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.list.entity.AmountProvider

data class RewardItem(override var amount: Int, val claimed: Boolean) : AmountProvider {
    /**
     * The surrounding text is decoded again on every call rather than stored, so each call to
     * toString pays the decoding cost.
     */
    override fun toString(): String =
        ByteStringDecryptor.decryptString(
            byteArrayOf(),
            113
        ) + amount + StringDecoder.decryptString(
            byteArrayOf(),
            112
        ) + claimed + ByteStringDecryptor.decryptString(
            byteArrayOf(),
            196
        )
}
