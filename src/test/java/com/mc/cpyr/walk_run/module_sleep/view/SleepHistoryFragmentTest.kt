/*
 * Saves one finished night, then opens the sleep history page by route and checks the rows the
 * list builds for that night. It also checks the duration text, and that the toolbar's back button
 * finishes the activity.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.container.full.FullContainerActivity
import app.steps.bean.StepHistory
import app.ui.countdown.CountdownScreens
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepHistoryFragmentTest {

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun routeListsAKeptNightAndBackFinishes() {
        // Resetting the MMKV shadow first keeps nights saved by other tests out of the list.
        com.tencent.mmkv.ShadowMMKV.reset()
        val start = System.currentTimeMillis() - 8 * 3_600_000L
        val kept = CountDownLatch(1)
        // The night starts eight hours ago and lasts 7 h 5 min: end = start + 25,200,000 + 300,000
        // ms.
        CountdownScreens().saveSteps(StepHistory(arrayListOf(StepHistory.StepPoint(start, start + 7 * 3_600_000L + 5 * 60_000L))))
            ?.oO00OOO({ kept.countDown() }, { kept.countDown() })
        kept.await()

        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/sleep/history/home")
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SleepHistoryFragment>().single()
        val list = page.binding.recyclerView
        waitFor { list.adapter!!.itemCount > 0 }
        // a date row, start, end and duration rows, and the divider
        assertEquals(5, list.adapter!!.itemCount)
        // View types in order: 0 for the date row, 1 for each of the three detail rows, and 2 for
        // the divider.
        assertEquals(listOf(0, 1, 1, 1, 2), (0 until 5).map { list.adapter!!.getItemViewType(it) })

        list.measure(0, 0)
        // Row holders exist only after layout, and a height of 2000 leaves room for all five rows.
        list.layout(0, 0, 1000, 2000)
        val duration = list.findViewHolderForAdapterPosition(3)!!.itemView
            .findViewById<TextView>(com.app.core.walkrun.sleep.ViewIds.urlText)
        // Position 3 is the duration row, and a night of 7 h 5 min gives text that starts with 7.
        assertTrue(duration.text.startsWith("7"))

        page.binding.titleBar.findViewById<TextView>(com.dn.cxs.common.R.id.toolbarBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
