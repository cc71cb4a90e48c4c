/*
 * Keeps one process-wide copy of tabs and news fetched through NewsLoader and refreshes it in the
 * background. cacheAsync launches _cache, which skips reloading when the platform key equals
 * lastCacheKey and the stored cache time is within the configured timeout. Otherwise it loads tabs
 * through cacheTab, then news for the first tab through cache. lastCacheKey and the stored time
 * advance only after a non-empty news list.
 */
package app.news.loader

import app.ad.log.i
import app.ad.log.w
import app.ad.scene.AdConfig
import app.ad.scene.AdSceneTag
import app.android.util.AppPrefs
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.network.http.ScopeLauncher
import app.share.model.ShareInfo
import app.share.model.ShareToken
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manages news caching
 */
class NewsCacheManager private constructor() {

    companion object {
        val instance by lazy { NewsCacheManager() }

        init {
            // Decodes two strings; the results are not used.
            StringDecoder.decode(byteArrayOf(), 177)
            StringDecoder.decode(byteArrayOf(), 227)
        }

        fun get(): NewsCacheManager = instance
    }

    var cachedNews: List<ShareInfo>? = null
        private set
    var tabCache: List<ShareToken>? = null
        private set
    /**
     * Set true at the start of _cache and false at its end. While it is true, cacheAsync drops new
     * calls rather than queueing them.
     */
    private val loading = AtomicBoolean(false)
    var lastCacheKey = ""
        private set
    var lastTabName: String? = null
        private set

    /**
     * Get last cache time
     */
    private val lastCacheTime: Long
        get() = AppPrefs.getLong(StringDecoder.decode(byteArrayOf(), 225))

    /**
     * Update last cache time
     */
    private fun updateLastCacheTime(time: Long) {
        // Called only after a non-empty news load, so the timeout counts from the last good
        // result.
        AppPrefs.putLong(ByteStringDecryptor.decode(byteArrayOf(), 227), time)
    }

    /**
     * Start asynchronous cache
     */
    fun cacheAsync(anchor: String, listener: AdCallback<Boolean>? = null) {
        // A dropped call never invokes listener.
        if (loading.get()) {
            AdSceneTag.i(ByteStringDecryptor.decode(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 254))
            return
        }
        ScopeLauncher.launch {
            val result = _cache(anchor)
            listener?.accept(result)
        }
    }

    private suspend fun _cache(anchor: String): Boolean {
        AdSceneTag.i(ByteStringDecryptor.decode(byteArrayOf(), 20), ByteStringDecryptor.decode(byteArrayOf(), 64))
        loading.set(true)

        var updated = false
        val key = NewsLoader.instance.platformKey
        // Age in milliseconds: a stored 1000 and a current 61000 give 60000, which is above a
        // 30000 timeout and forces a reload.
        val lastTime = Date().time - lastCacheTime
        val timeoutMs = AdConfig.instance.timeoutMillis

        // A reload is skipped only when the key is unchanged and the time is fresh. A new key
        // reloads even within the timeout.
        if (key == lastCacheKey && lastTime < timeoutMs) {
            AdSceneTag.w(
                StringDecoder.decode(byteArrayOf(), 161),
                ByteStringDecryptor.decode(byteArrayOf(), 52) + lastTime + StringDecoder.decode(byteArrayOf(), 71) + timeoutMs +
                    StringDecoder.decode(byteArrayOf(), 21)
            )
        } else {
            val tabs = cacheTab(anchor, key)
            if (tabs.isNullOrEmpty()) {
                AdSceneTag.w(StringDecoder.decode(byteArrayOf(), 12), ByteStringDecryptor.decode(byteArrayOf(), 230))
            } else {
                val news = cache(anchor, key, tabs[0])
                if (!news.isNullOrEmpty()) {
                    updated = true
                    lastCacheKey = key
                    updateLastCacheTime(Date().time)
                }
            }
        }
        loading.set(false)
        AdSceneTag.i(ByteStringDecryptor.decode(byteArrayOf(), 151), ByteStringDecryptor.decode(byteArrayOf(), 139) + updated)
        return updated
    }

    private suspend fun cacheTab(anchor: String, key: String): List<ShareToken>? {
        tabCache?.let {
            // Tabs are reused only for the key that last produced news. An empty load leaves the
            // previous tabCache in place.
            if (key == lastCacheKey) return it
        }

        val retryCount = AdConfig.instance.retryCount
        val tabs = NewsLoader.instance.loadTokens(anchor, retryCount).data
        if (!tabs.isNullOrEmpty()) {
            tabCache = tabs
        }
        return tabs
    }

    private suspend fun cache(anchor: String, key: String, tab: ShareToken?): List<ShareInfo>? {
        val newsList = cachedNews
        val shouldUseCache = key == lastCacheKey && newsList != null

        if (shouldUseCache) return newsList

        val result = NewsLoader.instance.loadNews(anchor, tab, 1).data
        if (!result.isNullOrEmpty()) {
            // Both fields change only on a non-empty result, so a failed load keeps the last good
            // list.
            lastTabName = tab?.secret
            cachedNews = result
        }
        return result
    }

    /**
     * Clear cache
     */
    fun clear() {
        // lastCacheKey, tabCache and the stored time stay. Until the timeout passes, _cache with
        // the same key skips reloading and cachedNews stays null.
        AdSceneTag.i(StringDecoder.decode(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 52))
        lastTabName = null
        cachedNews = null
    }
}
