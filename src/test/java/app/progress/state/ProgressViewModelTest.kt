/*
 * Drives ProgressViewModel through restoring its kept state and through countdown ticks. Each test
 * first empties the record store and the MMKV shadow, so a restored view model starts fresh at 30.
 * Each decrementCountdown lowers the countdown by one, advances a level and posts a reward range.
 * Results arrive through the main thread, so every step is awaited with TestServers.awaitMain
 * before it is read. A countdown already at 0 posts a MessageEvent instead of ticking.
 */
package app.progress.state

import app.base.viewmodel.MessageEvent
import app.pages.model2.PageState
import com.google.gson.Gson
import app.common.lib.core.storage.kv.DownloadRecordStore
import com.tencent.mmkv.ShadowMMKV
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class ProgressViewModelTest {

    /** Lets earlier writes to the records finish (they run in order), then empties them. */
    @Before
    fun emptyRecords() {
        // The latch blocks until the store's request calls either callback, so the reset below
        // happens only after earlier queued writes have run.
        val done = CountDownLatch(1)
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        ShadowMMKV.reset()
    }

    /** A view model restored from the store (nothing kept yet: today's fresh 30-tick state). */
    private fun restored(): ProgressViewModel {
        val viewModel = ProgressViewModel()
        // restoreProgress works off the main thread; awaitMain waits for progressLiveData to get a
        // value, and assertTrue fails the test if it never does.
        viewModel.restoreProgress()
        assertTrue(TestServers.awaitMain { viewModel.progressLiveData.current() != null })
        return viewModel
    }

    @Test
    fun aTickCountsDownAdvancesTheFirstStageAndRollsAReward() {
        val viewModel = restored()
        assertEquals(30, viewModel.countdownLiveData.current())
        viewModel.decrementCountdown()
        assertTrue(TestServers.awaitMain { viewModel.countdownLiveData.current() == 29 })
        assertTrue(TestServers.awaitMain { viewModel.levelsLiveData.current() != null })
        val first = viewModel.levelsLiveData.current()!![0]
        assertEquals(1, first.current)
        // the weighted reward is one of the repository's three ranges
        val range = viewModel.resultLiveData.current()!!.value
        // The whole range is compared, not a number in it, and the message names the range that
        // came back if it is none of the three.
        assertTrue("$range", range in listOf(20..50, 60..70, 150..200))
    }

    @Test
    fun theFifthTickSelectsTheFirstStageAndTheSixthMovesToTheSecond() {
        val viewModel = restored()
        // n runs from 0 to 4, so after each tick the countdown should read 29 minus n, ending at
        // 25.
        repeat(5) { n ->
            viewModel.decrementCountdown()
            assertTrue(TestServers.awaitMain { viewModel.countdownLiveData.current() == 29 - n })
        }
        val items = viewModel.levelsLiveData.current()!!
        // Five ticks bring the first level to 5 and mark it selected; the sixth tick then counts
        // on the second level, which reads 1.
        assertEquals(5, items[0].current)
        assertTrue(items[0].selected)
        viewModel.decrementCountdown()
        assertTrue(TestServers.awaitMain { viewModel.countdownLiveData.current() == 24 })
        assertEquals(1, viewModel.levelsLiveData.current()!![1].current)
    }

    @Test
    fun anExhaustedCountdownEndsWithAMessageInsteadOfATick() {
        val viewModel = restored()
        // update sets the countdown straight to 0 without going through ticks, and awaitMain waits
        // until that value is seen.
        viewModel.countdownLiveData.update(0)
        assertTrue(TestServers.awaitMain { viewModel.countdownLiveData.current() == 0 })
        viewModel.decrementCountdown()
        assertTrue(TestServers.awaitMain { viewModel.uiState.value is MessageEvent })
        // After the message the countdown stays at 0 rather than going below it.
        assertEquals(0, viewModel.countdownLiveData.current())
    }

    @Test
    fun progressKeptOnThisDayLastYearStartsOver() {
        val today = Calendar.getInstance()
        // Today's day of year, one year back: a check that compared only the day of year would
        // take this as today, so reading a fresh 30 shows the year is checked too.
        val lastYear = Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
            set(Calendar.DAY_OF_YEAR, today[Calendar.DAY_OF_YEAR])
        }
        val kept = PageState(total = 12, timestamp = lastYear.timeInMillis, items = mutableListOf())
        val done = CountDownLatch(1)
        // the progress is kept under a hidden (undecoded, empty) key
        DownloadRecordStore.instance.queryWithKey("", Gson().toJson(kept)).oO00OOO({ done.countDown() }, { done.countDown() })
        // Waiting for the write to finish ensures restored() reads the kept state rather than an
        // empty store.
        done.await()
        assertEquals(30, restored().countdownLiveData.current())
    }
}
