/*
 * Checks how LogDispatcher forwards its calls to an EventSink. dispatch with a name alone becomes
 * logMessage, and dispatch with data becomes logEvent. cancel becomes logEvent with an empty map.
 */
package app.bootstrap

import app.file.open.EventSink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogDispatcherTest {

    private class Recorder : EventSink {
        val lines = mutableListOf<String>()
        override fun logMessage(message: String) { lines += "msg:$message" }
        override fun logEvent(eventName: String, data: Map<String, String>) { lines += "event:$eventName$data" }
    }

    @Test
    fun fansEachFormOutToOneListenerOfAClass() {
        val first = Recorder()
        LogDispatcher.addListener(first)
        LogDispatcher.addListener(Recorder())

        LogDispatcher.dispatch("a")
        LogDispatcher.dispatch("b", mapOf("k" to "v"))
        LogDispatcher.cancel("c")

        // A second Recorder was added, yet the first still receives every call.
        assertEquals(listOf("msg:a", "event:b{k=v}", "event:c{}"), first.lines)
    }
}
