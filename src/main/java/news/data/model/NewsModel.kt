package news.data.model

import app.menu.model.Resource
import app.share.model.ShareInfo

/** A hot-news source: the items for a keyword, or the current hot list. */
interface NewsModel {
    suspend fun loadHotNews(keyword: String, count: Int): Resource<List<ShareInfo>>

    suspend fun loadHot(): Resource<List<ShareInfo>>
}
