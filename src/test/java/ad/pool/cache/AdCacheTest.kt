/*
 * Tests the native ad pool for one slot: it hands out the highest-eCPM entry that is neither
 * locked nor closed, counts only such entries as ready, and returns null once none is left.
 */
package ad.pool.cache

import ad.nativead.cache.NativeAdWrapper
import app.ad.request.AdKeyValue
import com.vimedia.ad.common.ADParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdCacheTest {

    private val slot = AdKeyValue("feed_pos", "native", "feed_pool")

    private fun wrapper(id: Int, ecpm: Float) = NativeAdWrapper(slot, ADParam(id, "native", "feed_pos", "s", "gdt", ecpm))

    @Test
    fun poolHandsOutTheBestUnlockedAdAndDropsClosedOnes() {
        val cache = AdCache()
        val low = wrapper(1, 1f)
        val high = wrapper(2, 9f)
        val closed = wrapper(3, 20f)
        listOf(low, high, closed).forEach { cache.addEntry(slot.value, it) }
        // The closed entry has the highest eCPM (20) but is expected to be skipped, so two are
        // ready and the best is the one at 9.
        closed.adParam.setStatusClosed()

        assertEquals(2, cache.getReadyCount(slot))
        assertSame(high, cache.pickBestEntry(slot.value))

        high.isLocked = true
        // Locking the eCPM-9 entry leaves the one at 1 as the best.
        assertSame(low, cache.pickBestEntry(slot.value))

        // With the last usable entry removed, pick gives null and the count is 0, so the locked
        // and closed entries still held count as not ready.
        cache.removeEntry(slot.value, low)
        assertNull(cache.pickBestEntry(slot.value))
        assertEquals(0, cache.getReadyCount(slot))
    }
}
