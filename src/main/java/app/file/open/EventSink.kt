/*
 * Receives plain log messages and named events with string key-value data.
 */
package app.file.open

interface EventSink {
    fun logMessage(message: String)
    fun logEvent(eventName: String, data: Map<String, String>)
}
