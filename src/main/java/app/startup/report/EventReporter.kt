package app.startup.report

import app.bootstrap.LogDispatcher

/** Reports the battery page's events to the analytics listeners. */
object EventReporter {

    fun report(event: String) {
        LogDispatcher.broadcast(event)
    }
}
