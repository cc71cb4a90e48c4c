/*
 * Forwards event names to LogDispatcher.logEvent with an empty parameter map; trackShow and track
 * send the same way, and the single instance is created lazily.
 */
package app.main.analytics.kit.event

import app.bootstrap.LogDispatcher

/** Reports page shows and clicks to LogDispatcher's receivers. */
class EventTracker private constructor() {

    fun trackShow(event: String) = LogDispatcher.logEvent(event, emptyMap())

    fun track(event: String) = LogDispatcher.logEvent(event, emptyMap())

    companion object {
        private val shared by lazy { EventTracker() }

        fun getInstance(): EventTracker = shared
    }
}
