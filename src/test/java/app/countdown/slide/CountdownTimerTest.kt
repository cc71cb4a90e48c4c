package app.countdown.slide

import androidx.activity.ComponentActivity
import app.messages.sender.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class CountdownTimerTest {

    /**
     * The timer counts down in mm:ss; at 00:00 it keeps its running flag, read back under the key it
     * was written with, so the next start is refused with a message instead of counting again.
     */
    @Test
    fun countsDownThenRefusesTheNextStart() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shown = mutableListOf<String>()
        CountdownTimer.messages.observe(owner) { shown.add(it) }

        SettingsStore.instance.setFourthInt(0)
        CountdownTimer.start(owner, 2)

        assertTrue(TestServers.awaitMain { shown.contains("00:00") })
        assertEquals(listOf("00:01", "00:00"), shown)
        assertTrue(CountdownTimer.isRunning())

        CountdownTimer.start(owner, 2)
        assertTrue(TestServers.awaitMain { shown.size == 3 })
        assertEquals("", shown.last())
    }
}
