/*
 * One lazily made instance reports each event under its name alone.
 */
package app.core.base.ads

import app.bootstrap.LogDispatcher

/**
 * 事件上报：转给 LogDispatcher 的各个接收者。
 */
class EventTracker private constructor() {

    companion object {
        val instance: EventTracker by lazy { EventTracker() }
    }

    fun onEvent(event: String) {
        // No parameters are sent, only an empty map.
        LogDispatcher.logEvent(event, emptyMap())
    }
}
