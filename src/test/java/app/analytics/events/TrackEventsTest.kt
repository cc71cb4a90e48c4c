/*
 * Checks that TrackEvents page events reach LogDispatcher listeners under fixed names, in call
 * order. First it confirms the analytics initializer can be looked up by its route. Then it
 * registers an EventSink that records only event names.
 */
package app.analytics.events

import app.analytics.gdt.init.GdtAnalyseInitializer
import app.bootstrap.LogDispatcher
import app.file.open.EventSink
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackEventsTest {

    @Test
    fun pageEventsGoOutUnderTheirFixedNamesThroughTheAnalyticsSink() {
        // The GDT analytics sink (EventReporter → TJ), the app's analytics provider, found by its route
        assertTrue(ARouter.getInstance().build("/platform/analysegdt/gdt").navigation() is GdtAnalyseInitializer)
        val seen = mutableListOf<String>()
        LogDispatcher.addListener(object : EventSink {
            override fun logMessage(message: String) {}
            override fun logEvent(eventName: String, data: Map<String, String>) { seen.add(eventName) }
        })

        // Each call emits one event, so two calls yield exactly two names. Plain log messages are
        // ignored.
        TrackEvents.trackAppHome()
        TrackEvents.trackHomeVideoRedenvelopeClick()

        assertEquals(listOf("app_home", "home_video_Redenvelope_click"), seen)
    }
}
