/*
 * Tests that a long press on the sleep page ends a night in progress. A session started seven
 * hours ago with no end is saved first, so the page opens with its view model running. The long
 * press leads through a countdown dialog to a result dialog, after which the saved session gains
 * an end time. waitFor keeps running the main looper while background reads and writes complete.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.container.full.FullContainerActivity
import app.steps.bean.StepHistory
import app.ui.countdown.CountdownScreens
import app.ui.countdown.dialog.CountdownDialogFragment
import app.ui.countdown.dialog.ResultDialogFragment
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepFragmentTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        Thread.sleep(20)
        val done = CountDownLatch(1)
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        com.tencent.mmkv.ShadowMMKV.reset()
    }

    /**
     * Runs seconds * 100 rounds of looper idling plus a 10 ms sleep. The wait for the result
     * dialog asks for 10 seconds because the countdown dialog has to run out first.
     */
    private fun waitFor(seconds: Int = 3, done: () -> Boolean) {
        repeat(seconds * 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Loads the saved step history and blocks on the latch, which either callback releases, so a
     * failed load returns null instead of hanging.
     */
    private fun keptSessions(): StepHistory? {
        var kept: StepHistory? = null
        val read = CountDownLatch(1)
        CountdownScreens().loadSteps().oO00OOO({ kept = it; read.countDown() }, { read.countDown() })
        read.await()
        return kept
    }

    @Test
    fun aLongPressEndsANightThroughTheCountdownAndShowsTheResult() {
        // Seven hours in milliseconds: 7 * 3,600,000 = 25,200,000 before now.
        val start = System.currentTimeMillis() - 7 * 3_600_000L
        val kept = CountDownLatch(1)
        // The end time is null, so the session is still open when the page starts.
        CountdownScreens().saveSteps(StepHistory(arrayListOf(StepHistory.StepPoint(start, null))))
            ?.oO00OOO({ kept.countDown() }, { kept.countDown() })
        kept.await()

        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/sleep/page/home")
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SleepFragment>().single()
        val viewModel = page.obtainViewModel() as app.list.viewmodel.SleepViewModel
        // isRunning turning true shows that the page picked up the open session.
        waitFor { viewModel.isRunning.value == true }
        assertNotNull(page.binding.actionButton.background)

        page.binding.actionButton.performLongClick()
        waitFor { page.childFragmentManager.fragments.any { it is CountdownDialogFragment } }
        waitFor(seconds = 10) { page.childFragmentManager.fragments.any { it is ResultDialogFragment } }
        // the result dialog shows the night (its start and end travel under hidden keys, undecoded the same key)
        val result = page.childFragmentManager.fragments.filterIsInstance<ResultDialogFragment>().single()
        assertTrue(result.requireDialog().findViewById<TextView>(app.steps.R.id.elapsedText).text.isNotEmpty())

        // The end time is written after the result dialog appears, so it is polled instead of read
        // once.
        waitFor { keptSessions()?.steps?.single()?.endTime != null }
        assertEquals(false, viewModel.isRunning.value)
        // The start was set seven hours ago and the end is taken later, so their difference is at
        // least 25,200,000 ms.
        assertTrue(keptSessions()!!.steps.single().endTime!! - start >= 7 * 3_600_000L)
    }
}
