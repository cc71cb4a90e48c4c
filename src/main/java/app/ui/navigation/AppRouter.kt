/*
 * Singleton that starts navigation: one ARouter route and two local broadcasts. Their path and
 * actions are decoded from byte arrays on every call and never cached. The init block runs the
 * decoders once when the object is first used. It keeps no state. The broadcasts go through
 * LocalBroadcastManager on the application context, so only receivers registered with
 * LocalBroadcastManager in this process get them.
 */
package app.ui.navigation

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter

object AppRouter {

    // Strings decoded when the object is loaded; the results are not kept
    init {
        // If any decode call here throws, initializing the object fails and later uses of
        // AppRouter in the same process fail as well.
        StringDecoder.decode(byteArrayOf(), 187)
        ByteStringDecryptor.decrypt(byteArrayOf(), 112)
        ByteStringDecryptor.decrypt(byteArrayOf(), 50)
        StringDecoder.decode(byteArrayOf(), 171)
        ByteStringDecryptor.decrypt(byteArrayOf(), 56)
        StringDecoder.decode(byteArrayOf(), 236)
        StringDecoder.decode(byteArrayOf(), 178)
        StringDecoder.decode(byteArrayOf(), 165)
        StringDecoder.decode(byteArrayOf(), 35)
        StringDecoder.decode(byteArrayOf(), 186)
        ByteStringDecryptor.decrypt(byteArrayOf(), 182)
        StringDecoder.decode(byteArrayOf(), 171)
        ByteStringDecryptor.decrypt(byteArrayOf(), 74)
        StringDecoder.decode(byteArrayOf(), 152)
        StringDecoder.decode(byteArrayOf(), 58)
        StringDecoder.decode(byteArrayOf(), 215)
        ByteStringDecryptor.decrypt(byteArrayOf(), 68)
        StringDecoder.decode(byteArrayOf(), 186)
        ByteStringDecryptor.decrypt(byteArrayOf(), 208)
        StringDecoder.decode(byteArrayOf(), 165)
        ByteStringDecryptor.decrypt(byteArrayOf(), 146)
        StringDecoder.decode(byteArrayOf(), 111)
        StringDecoder.decode(byteArrayOf(), 57)
        ByteStringDecryptor.decrypt(byteArrayOf(), 249)
        ByteStringDecryptor.decrypt(byteArrayOf(), 19)
        ByteStringDecryptor.decrypt(byteArrayOf(), 178)
        ByteStringDecryptor.decrypt(byteArrayOf(), 5)
        StringDecoder.decode(byteArrayOf(), 187)
        ByteStringDecryptor.decrypt(byteArrayOf(), 31)
    }

    /**
     * The route path is passed to build() with no extras; ARouter resolves the destination when
     * navigation() runs.
     */
    fun navigateToPage() {
        ARouter.getInstance()
            .build(ByteStringDecryptor.decrypt(byteArrayOf(), 94))
            .navigation()
    }

    fun openSettings() {
        // An intent with only an action and no extras; the application context keeps the call
        // independent of any live activity.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 235))
        LocalBroadcastManager.getInstance(AppContextHolder.getAppContext()).sendBroadcast(intent)
    }

    fun sendActionBroadcast() {
        // Uses the same local-broadcast pattern as openSettings, only with a different decoded
        // action.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 198))
        LocalBroadcastManager.getInstance(AppContextHolder.getAppContext()).sendBroadcast(intent)
    }

}
