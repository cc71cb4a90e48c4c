package app.console

import app.activity.lifecycle.MmkvStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromptThrottleTest {

    @Test
    fun promptsOnlyOnTheFirstDayAndKeepsTheAnswerForHours() {
        MmkvStore.instance.setLastTime(System.currentTimeMillis() - 3 * 24 * 3600_000L)
        assertFalse(PromptThrottle.shouldShow())
        // The answer is kept for three hours: a new first-launch time changes nothing yet.
        MmkvStore.instance.setLastTime(System.currentTimeMillis())
        assertFalse(PromptThrottle.shouldShow())
    }
}
