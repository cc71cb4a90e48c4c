/*
 * Empties the download record store and the MMKV shadow before each test, marks one of
 * HistoryViewModel's four items done, then opens the movement history route. The test checks that
 * the list holds a header, that one exercise and a spacer. waitFor pumps the main looper between
 * short sleeps because the records are written off the main thread.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.container.full.FullContainerActivity
import app.history.ui.HistoryViewModel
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
class MovementHistoryFragmentTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        Thread.sleep(20)
        // Both callbacks passed to oO00OOO count the latch down, so await returns whichever of the
        // two is called.
        val done = CountDownLatch(1)
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        com.tencent.mmkv.ShadowMMKV.reset()
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about three seconds plus looper time; on timeout it
     * returns quietly and leaves the assertions that follow to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun anExerciseMarkedDoneIsListedUnderToday() {
        val day = HistoryViewModel()
        waitFor { day.updates.value != null }
        assertEquals(4, day.updates.value!!.items.size)
        assertEquals(listOf(false, false, false, false), day.updates.value!!.items.map { it.accepting })
        // Index 1 is the second item; the assertion right after reads the value without waiting,
        // so the update has to be visible at once.
        day.markItemDone(1)
        assertEquals(listOf(false, true, false, false), day.updates.value!!.items.map { it.accepting })
        // The pause gives the stored change time to be written before the page reads the records.
        Thread.sleep(100)

        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/movement/page/history")
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MovementHistoryFragment>().single()
        val list = page.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // the day's header, the one exercise done, the spacing
        val adapter = list.adapter!!
        assertEquals(listOf(0, 1, 2), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // Creating and binding a holder by hand for position 1 reads the exercise row's label
        // without laying out the RecyclerView.
        val row = adapter.createViewHolder(list, 1).also { adapter.bindViewHolder(it, 1) }
        assertEquals("深蹲", row.itemView.findViewById<TextView>(app.R.id.tv_label).text.toString())
    }
}
