package app.pages.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import app.common.lib.core.storage.kv.DownloadRecordStore
import java.util.concurrent.CountDownLatch
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordViewModelTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        Thread.sleep(20)
        val done = CountDownLatch(1)
        DownloadRecordStore.getDao().get("").oO00OOO({ done.countDown() }, { done.countDown() })
        done.await()
        com.tencent.mmkv.ShadowMMKV.reset()
    }

    /** Lets the store's reads and writes (off the main thread) finish and their results arrive. */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun drinksOfTheDayAreKeptAndListedByDate() {
        val water = RecordViewModel()
        waitFor { false }
        repeat(3) { water.recordTime() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, water.records.value?.size)

        // the history page reads what the log saved: a date header, the 3 drinks, a divider
        val history = PageListViewModel()
        waitFor { history.pagesSubject.value != null }
        assertEquals(listOf(0, 1, 1, 1, 2), history.pagesSubject.value?.map { it.type })
    }

    @Test
    fun aDayHoldsAtMostEightCups() {
        val water = RecordViewModel()
        repeat(10) { water.recordTime() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8, water.records.value?.size)
    }
}
