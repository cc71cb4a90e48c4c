package app.news.multi

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ad.scene.AdConfig
import app.android.util.AppHolder
import app.menu.model.Resource
import app.share.model.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class TabsFragmentTest {

    init {
        AppHolder.init(RuntimeEnvironment.getApplication())
        TestServers.local
    }

    @Test
    fun withoutChannelsTheTabsPageShowsItsEmptyViewWhichLoadsAgainWhenTapped() {
        // the news server's channels: its calls are refused (a hidden header name), so none come
        AdConfig.get().observers.o00o0OOO(Resource.success(AppInfo("")))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = TabsFragment.newInstance(0, "news")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertTrue(TestServers.awaitMain { page.binding.emptyLayout.emptyView.visibility == View.VISIBLE })
        assertEquals(View.GONE, page.binding.loadingView.visibility)
        assertEquals(0, page.binding.tabLayout.tabCount)
        assertTrue(ShadowToast.shownToastCount() > 0)

        page.binding.emptyLayout.emptyView.performClick()
        assertEquals(View.VISIBLE, page.binding.loadingView.visibility)
        assertEquals(View.GONE, page.binding.emptyLayout.emptyView.visibility)
        assertTrue(TestServers.awaitMain { page.binding.emptyLayout.emptyView.visibility == View.VISIBLE })
    }
}
