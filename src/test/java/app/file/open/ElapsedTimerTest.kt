/*
 * Checks a timer that reports -1 before it starts and while under the asked delay; once past the
 * delay it returns the elapsed time once and resets to zero.
 */
package app.file.open

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ElapsedTimerTest {

    @Test
    fun consumesOnlyOnceTheDelayIsExceeded() {
        val timer = ElapsedTimer()
        assertEquals(-1L, timer.elapsedMillis())
        timer.start()
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        assertEquals(-1L, timer.consumeIfExceeds(1000))
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        // The shadow clock has moved 500 + 1000 ms since start, which gives 1500.
        assertEquals(1500L, timer.consumeIfExceeds(1000))
        assertEquals(0L, timer.elapsedMillis())
    }
}
