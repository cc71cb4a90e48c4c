package app.telemetry.reporter

import app.bootstrap.LogDispatcher

/** Reports a named event to the app's event listeners (LogDispatcher). */
object EventReporter {

    fun reportEvent(event: String) = LogDispatcher.logEvent(event)
}
