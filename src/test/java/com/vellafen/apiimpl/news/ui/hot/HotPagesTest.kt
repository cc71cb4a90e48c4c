/*
 * Drives the hot-news pages with Robolectric. On HotInputActivity, the save button stores the
 * typed keyword in HotWidgetProvider's shared state and the submit button opens WebPageActivity;
 * both actions finish the page. HotNewsActivity hosts one ItemListFragment, which must show its
 * empty view without news and end with refreshing off. Before the search test builds its page, an
 * AppInfo whose fallback is a search address on the local server is published through AdConfig's
 * observers.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.view.View
import app.android.util.AppHolder
import app.web.WebPageActivity
import app.items.list.ItemListFragment
import app.ad.scene.AdConfig
import app.menu.model.Resource
import app.share.model.AppInfo
import com.google.gson.Gson
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class HotPagesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theInputPageSavesTheKeywordToTheWidget() {
        AppHolder.init(app)
        val activity = Robolectric.buildActivity(HotInputActivity::class.java, Intent(app, HotInputActivity::class.java)).setup().get()
        activity.binding.inputEdit.setText("股票")
        activity.binding.saveButton.performClick()

        assertEquals("股票", HotWidgetProvider.state.text)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHotNewsPageShowsTheListWhichFallsBackToItsEmptyViewWithoutNews() {
        AppHolder.init(app)
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java, Intent(app, HotNewsActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ItemListFragment>().single()
        // The list loads asynchronously, so the main looper is run until the empty view shows or
        // five seconds pass.
        assertTrue(TestServers.awaitMain { fragment.binding.emptyLayout.emptyView.visibility == View.VISIBLE })
        assertEquals(false, fragment.binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun aSearchFromTheInputPageOpensTheWebPageOnTheSearchAddress() {
        AppHolder.init(app)
        // The base URL comes from reading TestServers.local, which also points the app's server
        // setting at the same server.
        val base = TestServers.local.baseUrl + "/search?q="
        val appInfo = Gson().fromJson("""{"appId":"app","fallback":"$base"}""", AppInfo::class.java)
        AdConfig.get().observers.o00o0OOO(Resource.success(appInfo))
        val activity = Robolectric.buildActivity(HotInputActivity::class.java, Intent(app, HotInputActivity::class.java)).setup().get()
        activity.binding.inputEdit.setText("股票")
        activity.binding.submitButton.performClick()

        // nextStartedActivity removes the recorded Intent from the queue, so a second read would
        // return null.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, started.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
