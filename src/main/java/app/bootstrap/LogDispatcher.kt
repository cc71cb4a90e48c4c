/*
 * Fans events and messages out to every registered EventSink, acting as one itself. The many
 * static entry points are aliases that route to either logEvent (a name plus values) or logMessage
 * (bare text); with no listeners registered, every call does nothing.
 */
package app.bootstrap

import app.codec.StringDecoder
import app.log.Logger
import app.file.open.EventSink
import java.util.concurrent.CopyOnWriteArrayList

object LogDispatcher : EventSink {
    /**
     * Copy-on-write, so listeners can be added while a broadcast iterates, without a
     * ConcurrentModificationException.
     */
    private val listeners: MutableList<EventSink> = CopyOnWriteArrayList()

    @JvmStatic
    fun broadcast(event: String, values: Map<String, String> = emptyMap()) {
        logEvent(event, values)
    }

    /** The call forms the tree uses: a bare event goes out as a message, one with values as an event. */
    @JvmStatic
    fun dispatch(event: String) = logMessage(event)

    @JvmStatic
    fun dispatch(event: String, values: Map<String, String>) = logEvent(event, values)

    @JvmStatic
    fun log(event: String) = logMessage(event)

    @JvmStatic
    fun onEvent(event: String) = logMessage(event)

    @JvmStatic
    fun logEvent(event: String) = logMessage(event)

    @JvmStatic
    fun logAdEvent(event: String, values: Map<String, String>) = logEvent(event, values)

    @JvmStatic
    fun logBroadcast(event: String, values: Map<String, String>) = logEvent(event, values)

    /** Ends an event: the listeners get it with no values. */
    @JvmStatic
    fun cancel(event: String) = logEvent(event, emptyMap())

    object SessionTracker {
        @JvmStatic
        fun track(label: String) = logMessage(label)
    }

    fun addListener(listener: EventSink) {
        // A listener is refused, with an error logged, when it is an instance of a registered
        // listener's class; a second listener of the same class is therefore dropped, as is a
        // subclass of a registered one.
        val existing = listeners.firstOrNull {
            it.javaClass.isInstance(listener)
        }
        if (existing != null) {
            Logger.logError(StringDecoder.decodeString(byteArrayOf(), 129) + listener.javaClass + "}")
            return
        }
        listeners.add(listener)
    }

    override fun logEvent(event: String, params: Map<String, String>) {
        for (it in listeners) {
            it.logEvent(event, params)
        }
    }

    override fun logMessage(msg: String) {
        for (it in listeners) {
            it.logMessage(msg)
        }
    }
}
