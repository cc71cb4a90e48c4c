/*
 * Before each test, stores two days of step records as JSON. Each test opens the step page by
 * route and checks the list and the totals it shows. One test taps the first day to select it. The
 * other clears the view model's records and reloads, checking that the days are not added twice.
 */
package com.mc.cpyr.walk_run.module_step.view

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.container.full.FullContainerActivity
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StepFragmentTest {

    /** Two days of steps, kept under the step history's key (a hidden string, undecoded ""). */
    @Before
    fun keepTwoDays() {
        com.tencent.mmkv.ShadowMMKV.reset()
        // The two items are exactly one day apart: 1,700,086,400,000 − 1,700,000,000,000 =
        // 86,400,000 ms. Their heights, 1000 and 3000, are the step counts expected on screen.
        val json = """{"items":[{"height":1000,"timestamp":1700000000000},{"height":3000,"timestamp":1700086400000}],"count":2000}"""
        val kept = CountDownLatch(1)
        DownloadRecordStore.getDao().put("", json).oO00OOO({ kept.countDown() }, { kept.countDown() })
        kept.await()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun openStepPage(): StepFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/steep/page/home")
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<StepFragment>().single()
        waitFor { page.binding.stepRecycler.adapter!!.itemCount > 0 }
        return page
    }

    @Test
    fun routeShowsTheDaysAndATapSelectsOne() {
        val page = openStepPage()
        val list: RecyclerView = page.binding.stepRecycler
        assertEquals(2, list.adapter!!.itemCount)
        // The page opens on the later day, showing 3000 steps and 90 minutes. Tapping the first
        // day gives 1000 and 30, so both cases expect 3 minutes per 100 steps.
        assertEquals("3000", page.binding.stepCountText.text.toString())
        assertEquals("90", page.binding.minuteText.text.toString())

        list.measure(0, 0)
        // Row holders exist only after layout, so the list is laid out before position 0 is
        // clicked.
        list.layout(0, 0, 1000, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("1000", page.binding.stepCountText.text.toString())
        assertEquals("30", page.binding.minuteText.text.toString())
    }

    @Test
    fun aReloadShowsEachDayOnce() {
        val page = openStepPage()
        val viewModel = page.obtainViewModel() as app.steps.viewmodel.StepHistoryViewModel
        // Clearing the records first lets the wait below tell when the reload has set them again.
        viewModel.records.value = null
        viewModel.loadHistory()
        waitFor { viewModel.records.value != null }
        // One more idle lets the adapter take in the new records before it is counted. Two rows
        // means the reload replaced the days instead of appending to them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, page.binding.stepRecycler.adapter!!.itemCount)
    }
}
