/*
 * Supplies the argument CoinsApiHolder passes to ServerSetting.baseUrl.
 */
package app.coins.network

import app.codec.StringDecoder

object TextDecoder {
    fun decodeText(): String =
        StringDecoder.decryptString(
            byteArrayOf(),
            179
        )
}
