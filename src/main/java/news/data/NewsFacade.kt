/*
 * Serves news token lists and news pages from a shared cache manager when it holds non-empty data
 * for the loader's current platform key, and otherwise delegates to the news loader. Cached news
 * pages are used once, so the next call with the same cursor reaches the loader.
 */
package news.data

import app.ad.scene.AdConfig
import app.menu.model.Resource
import app.news.loader.NewsCacheManager
import app.news.loader.NewsLoader
import app.share.model.ShareInfo
import app.share.model.ShareToken

class NewsFacade {

    /**
     * Custom getters read each singleton on every access instead of holding a reference.
     */
    private val cacheManager get() = NewsCacheManager.instance
    private val newsService get() = NewsLoader.instance

    suspend fun getNewsList(tabId: String, pageIndex: Int): Resource<List<ShareToken>> {
        // Serve cached data when the cache key and page index match
        if (cacheManager.lastCacheKey == newsService.platformKey && pageIndex == AdConfig.get().retryCount) {
            val cachedData = cacheManager.tabCache
            if (cachedData != null && cachedData.isNotEmpty()) {
                return Resource.success(cachedData)
            }
        }
        return newsService.loadTokens(tabId, pageIndex)
    }

    suspend fun loadNewsPage(newsTab: String, cursor: ShareToken?, count: Int): Resource<List<ShareInfo>> {
        // Serve cached data when the cache key and tab match
        if (cacheManager.lastCacheKey == newsService.platformKey && cursor?.secret == cacheManager.lastTabName) {
            val cachedData = cacheManager.cachedNews
            if (cachedData != null && cachedData.isNotEmpty()) {
                cacheManager.clear() // Clear after use
                return Resource.success(cachedData)
            }
        }
        return newsService.loadNews(newsTab, cursor, count)
    }

    suspend fun queryNews(tabId: String, newsTab: ShareToken?): List<ShareInfo> {
        return newsService.loadNewsList(tabId, newsTab)
    }
}
