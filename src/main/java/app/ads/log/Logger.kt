/*
 * Hands out one shared AdLoader that writes each message at info level under the tag ad.
 */
package app.ads.log

import android.util.Log

/**
 * 广告日志：按标签输出的日志器。
 */
object Logger {

    class AdLoader(private val tag: String) {
        fun log(msg: String) {
            Log.i(tag, msg)
        }
    }

    private val adLoader = AdLoader("ad")

    fun getAdLoader(): AdLoader = adLoader
}
