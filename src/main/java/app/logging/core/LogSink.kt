/*
 * Receives each log line's priority, tag, message and optional throwable.
 */
package app.logging.core

interface LogSink {

    fun log(priority: Int, tag: String, message: String, throwable: Throwable?)

    companion object
}
