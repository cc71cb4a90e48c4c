/*
 * Tests `NewsSingleViewModel` in two ways. First, a failed first page falls back to the page
 * cached in memory, while a failed later page is reported through `historyData`. Second,
 * `insertAds` places load-request rows among news items according to the shared `AdConfig`.
 */
package app.news.list

import app.ad.scene.AdConfig
import app.android.util.AppHolder
import app.menu.model.Resource
import app.model.LoadRequest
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
import kotlinx.coroutines.runBlocking
import news.data.model.impl.NewsBaiduImpl
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class NewsSingleViewModelTest {

    /**
     * Runs for each test instance, so `AppHolder` has the app context before any view model is
     * built.
     */
    init {
        AppHolder.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aFailedFirstPageFallsBackToTheStoredPageAndAFailedLaterPageGoesToTheHistory() {
        val channel = ShareToken("本地", "local")
        val stored = listOf(ShareInfo().apply { description = "存下的" })
        // a Baidu content app: no content fills, and the page kept in memory is the fallback
        AdConfig.get().observers.o00o0OOO(Resource.success(AppInfo("baidu")))
        // `cacheNews` reports true once the page is stored, and it must run before `loadNews` so
        // there is something to fall back to.
        assertTrue(runBlocking { NewsBaiduImpl.instance.cacheNews("", channel, stored) })
        val model = NewsSingleViewModel(NewsFacade())

        model.loadNews("", true, channel)
        // Waits on the main looper until the first page's result is a success carrying the stored
        // item.
        assertTrue(TestServers.awaitMain { model.newsData.value?.isSuccess == true })
        assertEquals(listOf("存下的"), model.newsData.value!!.data!!.map { it.description })

        // With `false`, this is a later page: its failure lands in `historyData` with `isSuccess`
        // false, instead of falling back.
        model.loadNews("", false, channel)
        assertTrue(TestServers.awaitMain { model.historyData.value != null })
        assertFalse(model.historyData.value!!.isSuccess)
    }

    @Test
    fun adRowsComeAfterTheFirstPagesCountThenAtTheLaterInterval() {
        val config = AdConfig.get()
        config.maxRetries = 1
        // Together with `maxRetries`, this gives the pattern asserted below for 5 items: n0, ad,
        // n1, n2, n3, ad, n4. That is, an ad after the first 1 item, then after every 3 more.
        config.loadLimit = 3
        val model = NewsSingleViewModel(NewsFacade())
        val news = (0 until 5).map { ShareInfo().apply { description = "n$it" } }
        val context = RuntimeEnvironment.getApplication()

        config.enabled = false
        val rows = model.insertAds(context, true, news)
        assertEquals(listOf(false, true, false, false, false, true, false), rows.map { it is LoadRequest })

        // with the news ads switched on the list stays as it is
        config.enabled = true
        // With `enabled` true, the returned list equals the input and contains no `LoadRequest`
        // rows.
        assertEquals(news, model.insertAds(context, true, news))
        assertFalse(model.insertAds(context, true, news).any { it is LoadRequest })
        // `AdConfig.get()` is shared, so this value stays in place for later tests.
        config.enabled = false
    }
}
