/*
 * Checks that SelraLixActivity, when torn down, logs one event whose data holds the time on screen
 * as a bucket value. A stay of 45 seconds is expected to be reported as "60".
 */
package app.selralix

import app.bootstrap.LogDispatcher
import app.file.open.EventSink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelraLixActivityTest {

    /**
     * Keeps only each event's data map and drops message logs.
     */
    class Recorder : EventSink {
        val events = mutableListOf<Map<String, String>>()
        override fun logMessage(message: String) {}
        override fun logEvent(eventName: String, data: Map<String, String>) {
            events.add(data)
        }
    }

    @Test
    fun leavingReportsTheTimeOnScreenInItsBucket() {
        val recorder = Recorder()
        LogDispatcher.addListener(recorder)
        val controller = Robolectric.buildActivity(SelraLixActivity::class.java).setup()
        controller.get().createdAt = System.currentTimeMillis() - 45_000
        // Clears the events logged while the activity was being set up, so only what leaving logs
        // is compared.
        recorder.events.clear()
        controller.pause().stop().destroy()
        assertEquals(listOf(mapOf("" to "60")), recorder.events)
    }
}
