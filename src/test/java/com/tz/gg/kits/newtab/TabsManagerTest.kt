/*
 * Drives TabsManager in a FragmentTabActivity against the stub TabsView Tabs, whose pages are Page
 * stubs. Each Page takes its title and tag from its name and returns its type as its index. Its
 * enabled flag decides whether the manager shows it. Tabs supplies a fresh TabLayout and
 * ViewPager, records the titles of selected pages and counts refresh calls. The first test loads
 * tabs through init and delivers a badge broadcast; the second calls setItems twice and checks
 * that the second page's fragment was added.
 */
package com.tz.gg.kits.newtab

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.badge.BadgeView
import app.base.common.core.ui.page.FragmentTabActivity
import app.base.kit.common.tabs.TabsView
import app.codec.StringDecoder
import app.ui.tabs.style.TabPage
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabsManagerTest {

    /**
     * getIndex returns type, so a page's type is also the index the manager gets from it.
     */
    private class Page(override val type: Int, name: String, private val enabled: Boolean = true) : TabPage() {
        init {
            title = name
        }

        override val tag: String = name
        override fun createFragment(): Fragment = Fragment()
        override fun createFragments(): Observable<Fragment> = Observable.just(Fragment())
        override fun getIndex(): Int = type
        override fun isEnabled(): Boolean = enabled
    }

    private class Tabs(activity: FragmentTabActivity, override val pages: List<TabPage>) : TabsView {
        override val tabLayout = TabLayout(activity)
        /**
         * The generated id gives the pager a distinct container id, which fragment pager adapters
         * use when adding page fragments.
         */
        override val viewPager = ViewPager(activity).apply { id = View.generateViewId() }
        /**
         * Filled by onTabSelected in selection order; the test reads the last entry.
         */
        val selected = mutableListOf<String>()
        var refreshed = 0

        override fun refresh() {
            refreshed++
        }

        override fun onTabSelected(position: Int, page: TabPage) {
            selected.add(page.title)
        }
    }

    @Test
    fun loadsTheEnabledTabsWithBadgeViewsAndSetsABroadcastBadgeCount() {
        val activity = Robolectric.buildActivity(FragmentTabActivity::class.java).setup().get()
        // Set before the Tabs stub is built, so its TabLayout is created under this theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val tabs = Tabs(activity, listOf(Page(1, "Home"), Page(2, "Hidden", enabled = false), Page(3, "News")))
        // The pager is attached as the activity's content, so page fragments have a container to
        // go into.
        activity.setContentView(tabs.viewPager)

        TabsManager(activity, tabs).init()
        // Runs the work posted to the main looper, so the tabs are built before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // Two of three pages remain: "Hidden" is disabled and skipped, so "News" moves to position
        // 1.
        assertEquals(2, tabs.tabLayout.tabCount)
        assertEquals("News", tabs.tabLayout.getTabAt(1)!!.text.toString())
        assertTrue(tabs.tabLayout.getTabAt(1)!!.customView is BadgeView)
        assertTrue(tabs.refreshed > 0)

        // the badge broadcast names the tab by its type; its action and extras keys are hidden strings
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 115)).putExtra(StringDecoder.decode(byteArrayOf(), 59), 3)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        // LocalBroadcastManager delivers through a main-thread handler, so the looper must idle
        // before the badge shows the count.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, (tabs.tabLayout.getTabAt(1)!!.customView as BadgeView).mBadgeNumber)

        // Selecting the tab calls onTabSelected with the page at that position, which the stub
        // records by title.
        tabs.tabLayout.getTabAt(1)!!.select()
        assertEquals("News", tabs.selected.last())
    }

    /** Tabs loaded again with other pages show the new pages' fragments, not the first ones. */
    @Test
    fun otherTabsReplaceTheFirstPages() {
        val activity = Robolectric.buildActivity(FragmentTabActivity::class.java).setup().get()
        // Starts with no pages, so only the two setItems calls decide what is shown.
        val tabs = Tabs(activity, emptyList())
        activity.setContentView(tabs.viewPager)
        val manager = TabsManager(activity, tabs)
        // The fragment is set on the page in advance, so the test can check that this exact
        // instance gets added.
        val next = Page(3, "News").apply { fragment = Fragment() }

        manager.setItems(listOf(Page(1, "Home").apply { fragment = Fragment() }))
        shadowOf(Looper.getMainLooper()).idle()
        manager.setItems(listOf(next))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(next.fragment!!.isAdded)
    }
}
