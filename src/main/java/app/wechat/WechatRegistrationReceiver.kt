/*
 * On any broadcast, writes a log line, reads a stored app id from preferences and registers that
 * id with the WeChat SDK.
 */
package app.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import app.storage.PrefsStore
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatRegistrationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        logger.log(StringDecoder.decode(byteArrayOf(), 252))
        // With a null context nothing is registered; only the log line is written.
        context?.let {
            val app = it.applicationContext
            // Falls back to an empty id when nothing is stored.
            val appId = PrefsStore.getString(app, ByteStringDecryptor.decryptString(byteArrayOf(

            ), 246), "")
            // A new IWXAPI is created on every broadcast, using the receiver's context rather than
            // the application context.
            val wxApi = WXAPIFactory.createWXAPI(it, appId)
            wxApi.registerApp(appId)
        }

    }

    /**
     * A getter, not a stored field: each access builds a new logger tagged with the class's simple
     * name.
     */
    val logger: Logger.AdLoader
        get() {
            val adLoader = Logger.create(WechatRegistrationReceiver::class.java.simpleName)
            return adLoader
        }
}
