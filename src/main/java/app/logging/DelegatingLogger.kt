package app.logging

import app.logging.core.LogSink

/** A log sink that hands each line to the app's logger (app.logging.core.Logger), which forwards it to its sink. */
class DelegatingLogger : LogSink {

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        app.logging.core.Logger.instance.log(priority, tag, message, throwable)
    }
}
