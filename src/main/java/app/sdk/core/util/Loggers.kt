/*
 * Holds the SDK core's loggers. DEFAULT is one shared TagLogger that writes each message to the
 * Android debug log.
 */
package app.sdk.core.util

import android.util.Log

/** The SDK core's loggers. */
object Loggers {
    class TagLogger {
        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }
    }

    @JvmField
    val DEFAULT = TagLogger()
}
