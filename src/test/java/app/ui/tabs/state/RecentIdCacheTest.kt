/*
 * Checks that RecentIdCache treats fresh ids from nextId as unseen, and that after eleven ids are
 * remembered in order it forgets the oldest.
 */
package app.ui.tabs.state

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentIdCacheTest {

    @Test
    fun remembersOnlyTheLastTenIds() {
        val ids = (1..11).map { RecentIdCache.nextId() }
        assertTrue(RecentIdCache.isUnseen(ids[0]))
        ids.forEach { RecentIdCache.rememberId(it) }
        // Eleven ids were remembered against a capacity of ten, so ids[0] was pushed out and reads
        // as unseen again, while ids[1] through ids[10] remain.
        assertTrue(RecentIdCache.isUnseen(ids[0]))
        assertFalse(RecentIdCache.isUnseen(ids[1]))
        assertFalse(RecentIdCache.isUnseen(ids[10]))
        assertFalse(RecentIdCache.isUnseen(""))
    }
}
