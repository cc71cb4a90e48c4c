package app.sdk.init

import android.content.Context
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

object Router {

    fun openSecondaryPage(context: Context) {
        context.navigate(StringDecoder.decode(byteArrayOf(), 228), ByteStringDecryptor.decryptString(byteArrayOf(), 36))
    }

    /** The main page (the primary page), as the purse page names it */
    fun openMainPage(context: Context) = openPrimaryPage(context)

    /** The login page (the secondary page), as the step card and the purse page name it */
    fun openLoginPage(context: Context) = openSecondaryPage(context)

    fun openPrimaryPage(context: Context) {
        context.navigate(ByteStringDecryptor.decryptString(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 22))
    }

}
