package app.logging

import android.util.Log
import app.logging.core.LogSink

/** A log sink that writes each line to the platform log (android.util.Log). */
class AlternateLogger : LogSink {

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (throwable == null) Log.println(priority, tag, message)
        else Log.println(priority, tag, message + '\n' + Log.getStackTraceString(throwable))
    }
}
