package app.core.base.service.feed

import android.util.Log

/** The hot-news widget's log: tagged debug lines. */
object WidgetLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
