package app.logging.core.impl

import android.util.Log

/** The default log: tagged debug and info lines. */
object DefaultLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
