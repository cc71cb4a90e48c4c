package app.ui.viewmodel

import android.os.Looper
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.ui.model.PageCounts
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageViewModelTest {

    /** Lets earlier writes to the records finish, then empties them. */
    @Before
    fun emptyRecords() {
        Thread.sleep(20)
        val done = CountDownLatch(1)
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
    fun submittedBodyDataIsShownWhenThePageOpensAgain() {
        val page = PageViewModel()
        waitFor { false }
        // the body page submits: option 2, then its three inputs
        page.refreshCounts(PageCounts(2, 168, 60, 25))
        Thread.sleep(100)

        val reopened = PageViewModel()
        waitFor { reopened.sharesCount.value != null }
        assertEquals(listOf(2, 168, 60, 25), listOf(reopened.pagesCount.value, reopened.commentsCount.value,
            reopened.likesCount.value, reopened.sharesCount.value))
    }
}
