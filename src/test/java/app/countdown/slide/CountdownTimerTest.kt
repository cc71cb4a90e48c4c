/*
 * Starts CountdownTimer for two seconds under a live activity and collects every text it posts to
 * its messages LiveData. Once 00:00 is posted the running flag clears, and a second start on the
 * same owner produces the same sequence again.
 */
package app.countdown.slide

import androidx.activity.ComponentActivity
import app.messages.sender.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class CountdownTimerTest {

    /** The timer counts down in mm:ss; at 00:00 its running flag clears, so a later start counts again. */
    @Test
    fun countsDownThenCountsAgainOnTheNextStart() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shown = mutableListOf<String>()
        // Every posted text is kept, so the list records both runs one after the other.
        CountdownTimer.messages.observe(owner) { shown.add(it) }

        SettingsStore.instance.setFourthInt(0)
        // A 2-second start posts "00:01" and then "00:00"; no "00:02" is ever shown.
        CountdownTimer.start(owner, 2)

        assertTrue(TestServers.awaitMain { shown.contains("00:00") })
        assertEquals(listOf("00:01", "00:00"), shown)
        assertFalse(CountdownTimer.isRunning())

        // The second run appends its two texts, taking the list to four entries.
        CountdownTimer.start(owner, 2)
        assertTrue(TestServers.awaitMain { shown.size == 4 })
        assertEquals(listOf("00:01", "00:00"), shown.drop(2))
    }
}
