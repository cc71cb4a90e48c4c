/*
 * Drives the sleep page's view models over the shared record store: a session is opened either by
 * saving a step history whose only point has a start and no end, or by the start button, and the
 * history view model then lists what the stop or the load left behind. Each test starts from empty
 * records and MMKV state and waits by idling the main looper, since saves and loads finish
 * asynchronously.
 */
package app.list.viewmodel

import android.os.Looper
import androidx.appcompat.widget.AppCompatButton
import org.robolectric.RuntimeEnvironment
import app.steps.bean.StepHistory
import app.ui.countdown.CountdownScreens
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.common.lib.core.storage.kv.DownloadRecordStore
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepViewModelTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        Thread.sleep(20)
        val done = CountDownLatch(1)
        // Both callbacks release the latch, so the wait ends whether the read succeeds or fails.
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        // Resetting the shadowed MMKV clears its stored values between tests.
        com.tencent.mmkv.ShadowMMKV.reset()
    }

    private val minute = 60_000L

    /**
     * Idles the main looper up to 300 times, 10 ms apart, stopping early once done holds; it
     * returns quietly on timeout, so callers assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** A session that began [ago] ms back and is still open, kept as the sleep page keeps it. */
    private fun openSession(ago: Long) {
        val kept = CountDownLatch(1)
        // The single point's null second value leaves the session open.
        CountdownScreens().saveSteps(StepHistory(arrayListOf(StepHistory.StepPoint(System.currentTimeMillis() - ago, null))))
            ?.oO00OOO({ kept.countDown() }, { kept.countDown() })
        kept.await()
    }

    private fun button() = AppCompatButton(RuntimeEnvironment.getApplication())

    private fun historyRows(): List<Int>? {
        val history = SleepHistoryViewModel()
        // The history model loads on its own after creation, so its state is polled until set.
        waitFor { history.stepsState().value != null }
        return history.stepsState().value?.map { it.code }
    }

    @Test
    fun aNightOfSleepIsStoppedAndListed() {
        // Seven hours back is under a day, so the new model resumes the session as running.
        openSession(ago = 7 * 60 * minute)
        val sleep = SleepViewModel()
        waitFor { sleep.isRunning.value == true }
        sleep.onStopClick(button())
        assertEquals(false, sleep.isRunning.value)
        // A condition that never holds runs all 300 rounds, about three seconds of idling, so the
        // stop's save can finish before the history is read.
        waitFor { false }
        // a date header, start, end and duration rows, a divider
        assertEquals(listOf(0, 1, 1, 1, 2), historyRows())
    }

    @Test
    fun aSessionOfThreeMinutesOrLessIsDropped() {
        val sleep = SleepViewModel()
        // Lets the new model's first load settle before the start click.
        waitFor { false }
        sleep.onStartClick(button())
        assertEquals(true, sleep.isRunning.value)
        // Stopping right after starting makes a session far under three minutes.
        sleep.onStopClick(button())
        assertEquals(false, sleep.isRunning.value)
        waitFor { false }
        assertTrue(historyRows().isNullOrEmpty())
    }

    @Test
    fun aSessionLeftOpenPastADayIsClosedAtTheDayMark() {
        // Thirty hours back is past a day, so the model closes the session on load instead of
        // resuming it.
        openSession(ago = 30 * 60 * minute)
        val sleep = SleepViewModel()
        waitFor { false }
        assertEquals(false, sleep.isRunning.value)
        // The closed session is listed like a normal night.
        assertEquals(listOf(0, 1, 1, 1, 2), historyRows())
    }
}
