package app.base.core.main.util.log

import app.bootstrap.LogDispatcher

/** The console's log line: handed to the app's log receivers. */
object Logger {

    fun log(msg: String) {
        LogDispatcher.logEvent(msg)
    }
}
