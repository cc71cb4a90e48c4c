/*
 * Hands out printers that write debug-level messages to the Android log under a tag.
 */
package app.common.log

import android.util.Log

/**
 * 按标签打印日志
 */
object Logger {

    fun tag(tag: String): Printer = Printer(tag)

    class Printer(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }
}
