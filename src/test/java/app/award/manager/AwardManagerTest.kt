package app.award.manager

import androidx.fragment.app.Fragment
import app.model.feed.Attribute
import app.ui.tabs.style.TabPage
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AwardManagerTest {

    private class Page(override val type: Int, override val tag: String) : TabPage() {
        var posted = 0
        override fun createFragment(): Fragment = Fragment()
        override fun createFragments(): Observable<Fragment> = throw UnsupportedOperationException()
        override fun getIndex(): Int = type
        override fun postEvent() {
            posted++
        }
    }

    /**
     * Pages are registered and claimed by their type; the tab config is a hidden string, undecoded
     * here, so there is no tab list and no count.
     */
    @Test
    fun registersAndClaimsPagesByType() {
        val manager = AwardManager()
        val page = Page(3, "news")
        manager.registerItem(page)

        assertSame(page, manager.getItemAt(3))
        manager.claimAward(3)
        manager.claimAward(4)
        assertEquals(1, page.posted)
        assertNull(manager.getAwardItems())
        assertEquals(-1, manager.getAwardCount())
    }

    /** A manual item (amount 1) is left out while the app's config check holds; others never are. */
    @Test
    fun leavesOutManualItems() {
        val manager = AwardManager()
        assertTrue(manager.isSkipped(Attribute(type = 1, amount = 1)))
        assertFalse(manager.isSkipped(Attribute(type = 1, amount = 0)))
    }
}
