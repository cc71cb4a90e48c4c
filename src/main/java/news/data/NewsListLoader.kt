/*
 * Fetches one page of news items for a tab by delegating to the shared news service.
 */
package news.data

import app.menu.model.Resource
import app.news.loader.NewsService
import app.share.model.ShareInfo

class NewsListLoader {
    suspend fun loadNewsList(tabId: String, page: Int): Resource<List<ShareInfo>> {
        return NewsService.get().fetchPage(tabId, page)
    }
}
