package news.data

import app.ad.scene.AdConfig
import app.menu.model.Resource
import app.news.loader.NewsCacheManager
import app.news.loader.NewsLoader
import app.share.model.ShareInfo
import app.share.model.ShareToken

class NewsFacade {

    private val cacheManager get() = NewsCacheManager.getInstance()
    private val newsService get() = NewsLoader.getService()

    suspend fun getNewsList(tabId: String, pageIndex: Int): Resource<List<ShareToken>?> {
        // Serve cached data when the cache key and page index match
        if (cacheManager.getLastCacheKey() == newsService.getCurrentKey() && pageIndex == AdConfig.getInstance().getRetryCount()) {
            val cachedData = cacheManager.getCachedTokens()
            if (cachedData != null && cachedData.isNotEmpty()) {
                return Resource.success(cachedData)
            }
        }
        return newsService.fetchNewsList(tabId, pageIndex)
    }

    suspend fun loadNewsPage(newsTab: String, cursor: ShareToken?, count: Int): Resource<List<ShareInfo>?> {
        // Serve cached data when the cache key and tab match
        if (cacheManager.getLastCacheKey() == newsService.getCurrentKey() && cursor?.secret == cacheManager.getLastTabName()) {
            val cachedData = cacheManager.getCachedNews()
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
