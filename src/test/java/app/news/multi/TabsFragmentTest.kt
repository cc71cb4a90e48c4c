package app.news.multi

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ad.scene.AdConfig
import app.android.util.AppHolder
import app.menu.model.Resource
import app.news.list.NewsListFragment
import app.share.model.AppInfo
import app.share.model.ShareInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class TabsFragmentTest {

    private val server = TestServers.local

    init {
        AppHolder.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theTabsPageShowsTheServersAvailableChannelsAndTheFirstChannelsNews() {
        server.newsChannels = listOf(Triple("要闻", "news", true), Triple("体育", "sport", true), Triple("停用", "off", false))
        server.news = mapOf(
            "news" to listOf(LocalServer.NewsItem("第一条", "来源", "10:00", listOf("http://127.0.0.1/1.png"), "http://127.0.0.1/a")),
        )
        AdConfig.get().observers.o00o0OOO(Resource.success(AppInfo("")))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = TabsFragment.newInstance(0, "news")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertTrue(TestServers.awaitMain { page.binding.tabLayout.tabCount == 2 })
        val titles = (0 until 2).map { (page.binding.tabLayout.getTabAt(it)!!.customView as TextView).text.toString() }
        assertEquals(listOf("要闻", "体育"), titles)

        val list = { page.childFragmentManager.fragments.filterIsInstance<NewsListFragment>().firstOrNull { it.filter?.secret == "news" } }
        assertTrue(TestServers.awaitMain { list()?.adapter?.items()?.any { it is ShareInfo } == true })
        val item = list()!!.adapter.items().filterIsInstance<ShareInfo>().single()
        assertEquals("第一条", item.description)
        assertEquals("来源", item.title)
        assertEquals(1, item.type)
    }
}
