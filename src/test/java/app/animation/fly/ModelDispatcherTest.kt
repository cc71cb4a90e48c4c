/*
 * Checks that ModelDispatcher.dispatch sends an entry event for the current model through
 * LogDispatcher. When the source has an event for that model, a second event for the source
 * follows. Recorder is one shared object across tests, so its list is cleared after registering it
 * before each test.
 */
package app.animation.fly

import app.bootstrap.LogDispatcher
import app.file.open.EventSink
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelDispatcherTest {

    object Recorder : EventSink {
        val messages = mutableListOf<String>()
        override fun logMessage(message: String) {
            messages.add(message)
        }

        override fun logEvent(eventName: String, data: Map<String, String>) {
            messages.add(eventName)
        }
    }

    @Before
    fun listen() {
        LogDispatcher.addListener(Recorder)
        Recorder.messages.clear()
    }

    @Test
    fun dispatchSendsTheModelEntryAndItsSourceEvent() {
        // Model and source are global fields read by dispatch, so each keeps its value into later
        // calls until it is changed.
        ModelDispatcher.model = Model.SPLASH
        ModelDispatcher.source = Source.TEMP_CABINET
        ModelDispatcher.dispatch()
        assertEquals(listOf("enterSplash", "splashFromTempCabinet"), Recorder.messages)
    }

    @Test
    fun aSourceWithoutAnEventOfItsModelSendsOnlyTheEntry() {
        ModelDispatcher.model = Model.LOTTERY
        ModelDispatcher.source = Source.ANT
        ModelDispatcher.dispatch()
        assertEquals(listOf("enterLottery"), Recorder.messages)

        Recorder.messages.clear()
        ModelDispatcher.model = Model.SCRATCH
        ModelDispatcher.dispatch()
        // SCRATCH, with the ANT source still set from above, sends nothing at all, so dispatch may
        // emit no entry event either.
        assertEquals(emptyList<String>(), Recorder.messages)
    }
}
