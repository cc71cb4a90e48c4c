/*
 * Loads news items and channel lists by requesting content from the Baidu mobads NativeCPUManager
 * and handing results back as Resource values. loadNews runs on the IO dispatcher, checks that
 * AdConfig's first value has a credential with a non-empty appId, and otherwise returns a Resource
 * carrying a decoded message. With a key, fetchNews suspends until CpuAdListener passes a result
 * to ContinuationCallback, which resumes the waiting coroutine. Loaded lists can be stored and
 * read back through a companion-level map of weak references keyed by channel secret, used only
 * once AdConfig reports initialized. getChannels returns fixed ShareToken lists for types 0 and 2.
 */
package news.data.model.impl

import app.android.util.AppHolder
import app.android.util.AppLog as PreferencesUtils
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.ad.scene.AdConfig
import app.share.model.ShareInfo
import app.share.model.ShareToken
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.data.model.NewsDataSource
import ad.feed.render.CpuAdLoader.CpuAdListener

class NewsBaiduImpl : NewsDataSource {
    /**
     * Uses the companion's fixed channel token as the default channel and passes s and i through
     * unchanged.
     */
    override suspend fun loadNewsDefault(s: String, i: Int): Resource<List<ShareInfo>> {
        return loadNews(s, channel, i)
    }

    /**
     * The checks run in order: missing config, then missing credential, then a null or empty
     * appId. Each failure returns its own decoded message, and only when all three pass does the
     * call suspend on a network request.
     */
    override suspend fun loadNews(s: String, shareToken: ShareToken, i: Int): Resource<List<ShareInfo>> {
        return withContext(Dispatchers.IO) {
            var result: Resource<List<ShareInfo>>? = null
            val config = AdConfig.get().getFirstValue()
            if (config == null) {
                result = Resource.create(message = StringDecoder.decode(byteArrayOf(), 54))
            }else{
                val credential = config.credential
                if (credential == null) {
                    result = Resource.create(message = StringDecoder.decode(byteArrayOf(), 31))
                } else {
                    val appKey = credential.appId
                    if (appKey == null || appKey.isEmpty()) {
                        result = Resource.create(message = StringDecoder.decode(byteArrayOf(), 160))
                    } else {
                        result = fetchNews(s, i, appKey, shareToken)
                    }
                }
            }
            if (result == null) Resource.create(message = ByteStringDecryptor.decrypt(byteArrayOf(), 68)) else result
        }
    }

    /**
     * Returns null before AdConfig is initialized. It also returns null when nothing was stored
     * for this secret, or when the weakly held list has already been cleared by the garbage
     * collector.
     */
    override suspend fun getCachedNews(s: String, shareToken: ShareToken): List<ShareInfo>? {
        return if (!AdConfig.get().initialized) {
            null
        } else {
            newsCache[shareToken.secret]?.get()
        }
    }

    /**
     * Returns true only when the list was stored. A null list or an uninitialized config stores
     * nothing and returns false. A later call with the same secret replaces the earlier entry.
     */
    override suspend fun cacheNews(s: String, shareToken: ShareToken, list: List<ShareInfo>?): Boolean {
        if (AdConfig.get().initialized && list != null) {
            newsCache[shareToken.secret] = WeakReference(list)
            return true
        }
        return false
    }

    /**
     * The coroutine stays suspended until the listener invokes the callback. A Continuation may be
     * resumed only once, so the listener must report exactly one result per request.
     */
    private suspend fun fetchNews(placementId: String, channelType: Int, appKey: String, shareToken: ShareToken): Resource<List<ShareInfo>> {
        return suspendCoroutine { continuation ->
            run {
                // The placement id and token go to the listener along with the callback. The cast
                // adapts ContinuationCallback to the callback type the listener expects.
                val adCallback = CpuAdListener(placementId, shareToken, ContinuationCallback(continuation) as AdCallback<Resource<List<ShareInfo>>>)

                val nativeCPUManager = NativeCPUManager(AppHolder.getContext(), appKey, adCallback)
                val builder = CPUAdRequest.Builder()
                builder.setDownloadAppConfirmPolicy(1)
                // 持久化的16位随机用户标识
                var userid = PreferencesUtils.getString(StringDecoder.decode(byteArrayOf(), 22))
                // An empty stored id triggers a new one. A random UUID has the decoded separator
                // removed and is cut to its first 16 characters, so at least 16 characters must
                // remain for substring to succeed.
                if (userid.length == 0) {
                    val uuid = UUID.randomUUID().toString()
                    userid = uuid.replace(StringDecoder.decode(byteArrayOf(), 90), "").substring(0, 16)
                    PreferencesUtils.putString(StringDecoder.decode(byteArrayOf(), 230), userid)
                }
                builder.setCustomUserId(userid)

                // poolSize 0 gives REGULAR, 1 gives LARGE and 2 gives EXTRA_LARGE. Any other
                // value, including a negative one, falls back to REGULAR.
                val lpFontSize = when (AdConfig.get().poolSize) {
                    0 -> CpuLpFontSize.REGULAR
                    1 -> CpuLpFontSize.LARGE
                    2 -> CpuLpFontSize.EXTRA_LARGE
                    else -> CpuLpFontSize.REGULAR
                }

                builder.setLpFontSize(lpFontSize) // 落地页字体大小设置
                val build: CPUAdRequest = builder.build()
                // The request parameters and the timeout are applied to the manager before loadAd,
                // so that the request below uses them.
                nativeCPUManager.setRequestParameter(build)
                // 10000 ms, so each request is allowed ten seconds.
                nativeCPUManager.setRequestTimeoutMillis(10000)
                // 频道标识不是数字时使用 1022
                nativeCPUManager.loadAd(channelType, shareToken.secret.toIntOrNull() ?: 1022, true)
            }
        }
    }

    /**
     * Bridges the SDK callback to the coroutine: the value passed to accept becomes the return
     * value of fetchNews.
     */
    class ContinuationCallback(val continuation: Continuation<Resource<List<ShareInfo>>>) : AdCallback<Resource<List<ShareInfo>>> {

        override fun accept(result: Resource<List<ShareInfo>>) {
            continuation.resume(result)
        }
    }

    /**
     * i selects a preset list: 0 yields twelve tokens and 2 yields eight. Any other value yields
     * an empty list, which is still wrapped as a success.
     */
    override suspend fun getChannels(s: String, i: Int): Resource<List<ShareToken>> {
        val shareTokens = ArrayList<ShareToken>()
        when (i) {
            0 -> {
                shareTokens.add(ShareToken(ByteStringDecryptor.decrypt(byteArrayOf(), 16), ByteStringDecryptor.decrypt(byteArrayOf(), 200)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 181), StringDecoder.decode(byteArrayOf(), 46)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 5)))
                shareTokens.add(ShareToken(ByteStringDecryptor.decrypt(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 129)))
                shareTokens.add(ShareToken(ByteStringDecryptor.decrypt(byteArrayOf(), 184), ByteStringDecryptor.decrypt(byteArrayOf(), 192)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 189), ByteStringDecryptor.decrypt(byteArrayOf(), 59)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 97), ByteStringDecryptor.decrypt(byteArrayOf(), 237)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 210)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 220), StringDecoder.decode(byteArrayOf(), 180)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 113), ByteStringDecryptor.decrypt(byteArrayOf(), 112)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 99), ByteStringDecryptor.decrypt(byteArrayOf(), 73)))
                shareTokens.add(ShareToken(ByteStringDecryptor.decrypt(byteArrayOf(), 144), ByteStringDecryptor.decrypt(byteArrayOf(), 215)))
            }
            2 -> {
                shareTokens.add(ShareToken(ByteStringDecryptor.decrypt(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 206)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 167), StringDecoder.decode(byteArrayOf(), 221)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 159)))
                shareTokens.add(ShareToken(ByteStringDecryptor.decrypt(byteArrayOf(), 64), ByteStringDecryptor.decrypt(byteArrayOf(), 30)))
                shareTokens.add(ShareToken(ByteStringDecryptor.decrypt(byteArrayOf(), 232), ByteStringDecryptor.decrypt(byteArrayOf(), 204)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 226)))
                shareTokens.add(ShareToken(StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 222)))
                shareTokens.add(ShareToken(ByteStringDecryptor.decrypt(byteArrayOf(), 61), ByteStringDecryptor.decrypt(byteArrayOf(), 244)))
            }
        }
        return Resource.success(shareTokens)
    }

    companion object {
        /**
         * Created lazily on first access. get() always returns this same instance.
         */
        val instance: NewsBaiduImpl by lazy { NewsBaiduImpl() }
        private val channel: ShareToken= ShareToken(StringDecoder.decode(byteArrayOf(), 253), ByteStringDecryptor.decrypt(byteArrayOf(), 213))
        /**
         * Lives in the companion, so every instance shares it. Keys are ShareToken.secret, and the
         * weak values let stored lists be reclaimed when nothing else holds them.
         */
        private val newsCache = HashMap<String, WeakReference<List<ShareInfo>>>()

        init {
            StringDecoder.decode(byteArrayOf(), 108)
        }

        fun get(): NewsBaiduImpl {
            return instance
        }
    }

    /**
     * Runs on each construction, before any request from that instance, and enables device-ID
     * reading and app-list access in the SDK's permission settings.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }
}
