package app.log

import android.util.Log

/**
 * 带标签的日志。
 */
object Logger {

    class TaggedLogger(private val tag: String) {
        fun log(msg: String) {
            Log.i(tag, msg)
        }
    }

    fun createLogger(tag: String): TaggedLogger = TaggedLogger(tag)
}
