/*
 * get makes a new Logger on each call; debug and info write through Log.d and Log.i under that
 * tag.
 */
package platform.base.lib.core.log.printer

import android.util.Log

/** 按标签取日志打印器 */
object LogManager {

    fun get(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }
    }
}
