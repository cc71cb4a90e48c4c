package app.sdk.init

import android.content.Context
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

object Router {

    fun openSecondaryPage(context: Context) {
        context.navigate(StringDecoder.decode(byteArrayOf(), 228), ByteStringDecryptor.decryptString(byteArrayOf(), 36))
    }

    fun openPrimaryPage(context: Context) {
        context.navigate(ByteStringDecryptor.decryptString(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 22))
    }

}
