/*
 * Lets an implementation write only the repository-named methods plus loadNews; four
 * NewsDataSource calls forward to them with the same arguments.
 */
package news.data.model

import app.menu.model.Resource
import app.share.model.ShareInfo
import app.share.model.ShareToken

/** A server-backed [NewsDataSource] under its own method names, which the data-source calls reach. */
interface NewsRepository : NewsDataSource {
    suspend fun loadSingleNews(target: String, page: Int): Resource<List<ShareInfo>>

    suspend fun loadCachedNews(target: String, token: ShareToken): List<ShareInfo>?

    suspend fun saveNews(target: String, token: ShareToken, newsInfo: List<ShareInfo>?): Boolean

    suspend fun loadNewsTab(target: String, page: Int): Resource<List<ShareToken>>

    /**
     * For example loadNewsDefault(s, 2) becomes loadSingleNews(s, 2) and returns its Resource as
     * it is.
     */
    override suspend fun loadNewsDefault(s: String, i: Int) = loadSingleNews(s, i)

    override suspend fun getCachedNews(s: String, shareToken: ShareToken) = loadCachedNews(s, shareToken)

    /**
     * The Boolean from saveNews passes through unchanged.
     */
    override suspend fun cacheNews(s: String, shareToken: ShareToken, list: List<ShareInfo>?) = saveNews(s, shareToken, list)

    override suspend fun getChannels(s: String, i: Int) = loadNewsTab(s, i)
}
