/*
 * Singleton that forwards hot-news requests to a single lazily created NewsImpl. fetchNews returns
 * its loadHot result, and fetchPage returns its loadHotNews result for a keyword and page.
 */
package app.news.loader

import app.codec.ByteStringDecoder
import app.menu.model.Resource
import app.share.model.ShareInfo
import news.data.model.impl.HotBaiduImpl as NewsImpl

class NewsService private constructor() {
    companion object {
        val instance: NewsService by lazy { NewsService() }

        init {
            // The decoded value is discarded.
            ByteStringDecoder.decode(byteArrayOf(), 245)
        }

        fun get(): NewsService = instance
    }

    /**
     * Created on the first getImpl call and then reused by every fetch.
     */
    private val impl = lazy { NewsImpl() }
    suspend fun fetchNews(): Resource<List<ShareInfo>> {
        return getImpl().loadHot()
    }

    fun getImpl(): NewsImpl {
        return impl.value
    }

    suspend fun fetchPage(keyword: String, page: Int): Resource<List<ShareInfo>> {
        return getImpl().loadHotNews(keyword, page)
    }
}
