package app.bootstrap

/** Event tracking: a label or a named event with values, handed to [LogDispatcher]'s listeners. */
object Tracker {
    fun track(label: String) = LogDispatcher.logMessage(label)

    fun logEvent(eventName: String, values: Map<String, String>) = LogDispatcher.broadcast(eventName, values)
}
