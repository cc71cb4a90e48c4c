package news.data.model

import app.menu.model.Resource
import app.share.model.ShareInfo
import app.share.model.ShareToken

/** A news backend: its channels (tabs), a channel's news pages, and the stored page 1 of a channel. */
interface NewsDataSource {
    suspend fun loadNewsDefault(s: String, i: Int): Resource<List<ShareInfo>>

    suspend fun loadNews(s: String, shareToken: ShareToken, i: Int): Resource<List<ShareInfo>>

    suspend fun getCachedNews(s: String, shareToken: ShareToken): List<ShareInfo>?

    suspend fun cacheNews(s: String, shareToken: ShareToken, list: List<ShareInfo>?): Boolean

    suspend fun getChannels(s: String, i: Int): Resource<List<ShareToken>>
}
