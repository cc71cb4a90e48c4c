package app.news.list

import androidx.test.core.app.ApplicationProvider
import app.ad.scene.AdConfig
import app.android.util.AppHolder
import app.menu.model.Resource
import app.model.LoadRequest
import app.news.loader.NewsCacheManager
import app.share.model.AppInfo
import app.share.model.ShareInfo
import app.share.model.ShareToken
import news.data.NewsFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class NewsSingleViewModelTest {

    private val server = TestServers.local

    init {
        AppHolder.init(RuntimeEnvironment.getApplication())
        AdConfig.get().observers.o00o0OOO(Resource.success(AppInfo("")))
        NewsCacheManager.instance.clear()
    }

    @Test
    fun aFailedFirstPageFallsBackToTheStoredPageAndLaterPagesGoToTheHistory() {
        val channel = ShareToken("本地", "local")
        server.news = mapOf("local" to listOf(LocalServer.NewsItem("存下的")))
        val model = NewsSingleViewModel(NewsFacade())

        model.loadNews("", true, channel)
        assertTrue(TestServers.awaitMain { model.newsData.value?.isSuccess == true })

        // page 2 goes to the history list
        model.loadNews("", false, channel)
        assertTrue(TestServers.awaitMain { model.historyData.value != null })
        assertEquals(listOf("存下的"), model.historyData.value!!.data!!.map { it.description })

        // the server has nothing now: page 1 fails, and the page stored on the first load is shown
        server.news = emptyMap()
        model.newsData.o00o0OOO(Resource.create())
        model.loadNews("", true, channel)
        assertTrue(TestServers.awaitMain { model.newsData.value?.isSuccess == true })
        assertEquals(listOf("存下的"), model.newsData.value!!.data!!.map { it.description })
    }

    @Test
    fun adRowsComeAfterTheFirstPagesCountThenAtTheLaterInterval() {
        val config = AdConfig.get()
        config.maxRetries = 1
        config.loadLimit = 3
        val model = NewsSingleViewModel(NewsFacade())
        val news = (0 until 5).map { ShareInfo().apply { description = "n$it" } }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        config.enabled = false
        val rows = model.insertAds(context, true, news)
        assertEquals(listOf(false, true, false, false, false, true, false), rows.map { it is LoadRequest })

        // with the news ads switched on the list stays as it is
        config.enabled = true
        assertEquals(news, model.insertAds(context, true, news))
        assertFalse(model.insertAds(context, true, news).any { it is LoadRequest })
        config.enabled = false
    }
}
