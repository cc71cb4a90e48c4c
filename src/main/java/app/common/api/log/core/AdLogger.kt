package app.common.api.log.core

import android.util.Log

/** The news pages' tagged debug log. */
object AdLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
