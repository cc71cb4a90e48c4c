package app.android

import android.util.Log

/** The app's plain tagged log. */
object AppLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
