/*
 * Checks that PopPresenter reports through LogDispatcher only for a pop type that reports. With
 * PopType.EMPTY, showPopOne logs nothing; with PopType.ANSWER, showPopOne and showPopSeven each
 * log one event.
 */
package app.prefs.pop

import app.bootstrap.LogDispatcher
import app.file.open.EventSink
import com.mc.cpyr.running.common.gen.pop.PopType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopPresenterTest {

    /**
     * Each message or event becomes one string, so a whole sequence of reports can be compared
     * with a single assertEquals.
     */
    private class Recorder : EventSink {
        val lines = mutableListOf<String>()
        override fun logMessage(message: String) { lines += "msg:$message" }
        override fun logEvent(eventName: String, data: Map<String, String>) { lines += "event:$eventName$data" }
    }

    @Test
    fun anAnswerPopIsReportedUnderItsTypeAndNoPopTypeReportsNothing() {
        val recorder = Recorder()
        LogDispatcher.addListener(recorder)
        try {
            PopPresenter.setPopType(PopType.EMPTY)
            PopPresenter.showPopOne()
            assertEquals(emptyList<String>(), recorder.lines)

            // the event's prefix and suffix and its parameter are hidden strings (undecoded, empty)
            PopPresenter.setPopType(PopType.ANSWER)
            PopPresenter.showPopOne()
            PopPresenter.showPopSeven()
            assertEquals(listOf("event:answer{=}", "event:answer{=}"), recorder.lines)
        } finally {
            // The type is set on the PopPresenter object itself, so it is put back to EMPTY even
            // when an assertion fails, keeping ANSWER out of later tests.
            PopPresenter.setPopType(PopType.EMPTY)
        }
    }
}
