/*
 * Routes news requests to one of two NewsDataSource implementations. The choice is made on every
 * access by comparing platformKey, taken from the first AdConfig value's appId, with a decoded
 * key. loadTokens fetches channel tokens. loadNews fetches news either with the given token or
 * through the default call. When exactly one item is requested, it caches that result under the
 * token, or under a fallback token built from decoded strings, and logs the save outcome.
 * loadNewsList reads the cache back using the same kind of fallback token.
 */
package app.news.loader

import app.common.api.log.core.AdLogger
import app.ad.scene.AdConfig
import app.codec.ByteStringCodec
import app.codec.ByteStringDecoder
import app.logging.core.log
import app.menu.model.Resource
import app.share.model.ShareInfo
import app.share.model.ShareToken
import news.data.model.NewsDataSource
import news.data.model.impl.NewsBaiduImpl as NewsDefaultImpl
import news.data.model.impl.News360Impl as NewsPlatformImpl

class NewsLoader private constructor() {
    companion object {
        val instance: NewsLoader by lazy { NewsLoader() }

        init {
            // The decoded value is discarded.
            ByteStringDecoder.decode(byteArrayOf(), 120)
        }

        fun get(): NewsLoader = instance
    }

    /**
     * This is evaluated on each access, so a changed ad config switches the source without
     * rebuilding the singleton.
     */
    private val service: NewsDataSource
        get() {
            return when (platformKey) {
                ByteStringCodec.decode(byteArrayOf(), 73) -> {
                    NewsPlatformImpl.instance
                }
                else -> {
                    //默认
                    NewsDefaultImpl.instance
                }
            }
        }

    /**
     * Falls back to a decoded constant when there is no first config value or its appId is null.
     */
    val platformKey: String
        get() {
            val adConfig = AdConfig.get().getFirstValue() ?: return ByteStringDecoder.decode(byteArrayOf(), 60)
            return adConfig.appId ?: ByteStringCodec.decode(byteArrayOf(), 65)
        }

    suspend fun loadTokens(keyword: String, count: Int): Resource<List<ShareToken>> {
        return service.getChannels(keyword, count)
    }

    suspend fun loadNews(
        keyword: String,
        token: ShareToken?,
        max: Int,
    ): Resource<List<ShareInfo>> {
        val result = if (token != null) {
            service.loadNews(keyword, token, max)
        } else {
            service.loadNewsDefault(keyword, max)
        }
        val shareToken = token ?: ShareToken(ByteStringCodec.decode(byteArrayOf(), 253), ByteStringDecoder.decode(byteArrayOf(), 178))

        // Only single-item loads are cached, so max = 5 returns the result uncached.
        if (max == 1) {
            val saved = service.cacheNews(keyword, shareToken, result.data)
            AdLogger.log(ByteStringCodec.decode(byteArrayOf(), 102), ByteStringCodec.decode(byteArrayOf(), 35) + saved)
        }

        return result
    }

    suspend fun loadNewsList(
        keyword: String,
        token: ShareToken?,
    ): List<ShareInfo> {
        val shareToken = token ?: ShareToken(ByteStringCodec.decode(byteArrayOf(), 34), ByteStringDecoder.decode(byteArrayOf(), 166))
        return service.getCachedNews(keyword, shareToken) ?: emptyList()
    }

}
