/*
 * Empties the record store before each test, records two drinks through RecordViewModel, then
 * opens the water history route and checks the list's view types: one header, one row per drink,
 * one spacer. The setup and the polling helper work as in the movement history test.
 */
package com.mc.cpyr.amazing.module_water.view

import android.content.Intent
import android.os.Looper
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.container.full.FullContainerActivity
import app.pages.viewmodel.RecordViewModel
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
class WaterHistoryFragmentTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        Thread.sleep(20)
        val done = CountDownLatch(1)
        // Both callbacks passed to oO00OOO count the latch down, so await returns whether the call
        // reports success or failure.
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        com.tencent.mmkv.ShadowMMKV.reset()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun routeListsTheDrinksOfTheDay() {
        val water = RecordViewModel()
        // The pause and idle let the model finish its own start-up before recordTime is called.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        water.recordTime()
        water.recordTime()
        // Gives both writes time to finish before the page reads the records.
        Thread.sleep(100)

        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/water/page/history")
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WaterHistoryFragment>().single()
        val list = page.binding.recyclerView
        waitFor { list.adapter!!.itemCount > 0 }
        // the day's header, two drinks, the spacing
        assertEquals(listOf(0, 1, 1, 2), (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })
    }
}
