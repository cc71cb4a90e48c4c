package app.bootstrap

import app.codec.StringDecoder
import app.core.log.Logger
import app.file.open.EventSink
import java.util.concurrent.CopyOnWriteArrayList

object LogDispatcher : EventSink {
    private val listeners: MutableList<EventSink> = CopyOnWriteArrayList()

    @JvmStatic
    fun broadcast(event: String, values: Map<String, String>) {
        logEvent(event, values)
    }

    fun addListener(listener: EventSink) {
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
