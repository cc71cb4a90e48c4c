/*
 * Checks that an ad source adapter built with a 1000 ms timeout reports a failed load and then its
 * end, whether the timeout fires first or the load finishes without a result.
 */
package ad.callback

import android.os.Looper
import app.ad.request.AdKeyValue
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdSourceAdapterTest {

    /**
     * The recorder calls the parent's updateStatus before recording, so the adapter's own status
     * still changes and can be checked too.
     */
    private class Recorder : AdSourceAdapter(AdKeyValue("video_pos", "video", "video"), 1_000L) {
        val statuses = mutableListOf<AdStatus>()

        override fun updateStatus(status: AdStatus, message: String) {
            super.updateStatus(status, message)
            statuses.add(status)
        }
    }

    @Test
    fun timeoutFailsTheLoadOnceAndEndsIt() {
        val adapter = Recorder()
        // Two seconds of main-looper time pass the 1000 ms timeout first; the later finishLoad and
        // onAdLoaded(null) are expected to add no further statuses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        adapter.finishLoad()
        adapter.onAdLoaded(null)
        assertEquals(listOf(AdStatus.LOAD_FAILED, AdStatus.LOAD_END), adapter.statuses)
        assertEquals(AdStatus.LOAD_END, adapter.status)
    }

    @Test
    fun loadWithoutResultEndsAsFailed() {
        val adapter = Recorder()
        // Here finishLoad comes before any timeout and with no ad, and the expected sequence is
        // the same two statuses.
        adapter.finishLoad()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(AdStatus.LOAD_FAILED, AdStatus.LOAD_END), adapter.statuses)
    }
}
