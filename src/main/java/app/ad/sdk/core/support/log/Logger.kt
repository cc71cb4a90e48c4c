/*
 * Writes SDK log lines under a shared tag, each one prefixed by the text given to setPrefix; init
 * stores the channel and the debug flag.
 */
package app.ad.sdk.core.support.log

import android.content.Context
import android.util.Log

/**
 * SDK 日志：渠道、调试开关、标签与前缀。
 */
object Logger {
    var tag: String = "sdk"
    private var prefix: String = ""
    private var channel: String = ""
    private var debug: Boolean = false

    fun init(context: Context, channel: String, debug: Boolean) {
        this.channel = channel
        this.debug = debug
    }

    fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    /**
     * The debug flag picks the debug level; otherwise the line goes out at info level.
     */
    fun log(msg: String) {
        if (debug) Log.d(tag, prefix + msg) else Log.i(tag, prefix + msg)
    }

    fun logError(msg: String) {
        Log.e(tag, prefix + msg)
    }

    /**
     * A null e logs the message without a stack trace.
     */
    fun logException(e: Exception?, msg: String) {
        Log.e(tag, prefix + msg, e)
    }
}
