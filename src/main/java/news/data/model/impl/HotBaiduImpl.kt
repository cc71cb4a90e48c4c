/*
 * Loads content-feed items through NativeCPUManager and returns them as a Resource holding a list
 * of ShareInfo. Both public loaders switch to Dispatchers.IO and read the credential appId of the
 * first AdConfig entry. If the entry, its credential or the appId is missing, they return a
 * Resource that carries only a message. Otherwise they choose a token, list scene, count and
 * optional keyword, then call requestCpuAds. That call suspends until the CpuAdLoader listener
 * passes back a Resource.
 */
package news.data.model.impl

import ad.feed.render.CpuAdLoader
import app.ad.scene.AdConfig
import app.android.util.AppHolder
import app.android.util.AppLog
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.share.model.ShareInfo
import app.share.model.ShareToken
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.data.model.NewsModel
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HotBaiduImpl : NewsModel {

    /**
     * Both tokens are built once, when the companion is first initialized, and every instance
     * shares them.
     */
    companion object {
        private val newsConfig = ShareToken(
            appKey = ByteStringDecryptor.decryptString(byteArrayOf(), 209),
            secret = ByteStringDecryptor.decryptString(byteArrayOf(), 126)
        )

        private val hotConfig = ShareToken(
            appKey = ByteStringDecryptor.decryptString(byteArrayOf(), 200),
            secret = ByteStringDecryptor.decryptString(byteArrayOf(), 235)
        )

        /**
         * Runs after both token initializers, in declaration order; its result is discarded.
         */
        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 31)
        }
    }

    /**
     * Uses hotConfig with list scene 15, and passes the caller's count and keyword. A null result
     * from requestCpuAds becomes a message Resource.
     */
    override suspend fun loadHotNews(keyword: String, count: Int): Resource<List<ShareInfo>> {
        return withContext(Dispatchers.IO) {
            val item = AdConfig.get().getFirstValue()
                ?: return@withContext Resource.create(message = ByteStringDecryptor.decryptString(byteArrayOf(), 128))

            val config = item.credential
                ?: return@withContext Resource.create(message = ByteStringDecryptor.decryptString(byteArrayOf(), 247))

            val appId = config.appId
            // A null or empty appId returns here, before any SDK object is created.
            if (appId.isNullOrEmpty()) return@withContext Resource.create(message = StringDecoder.decode(byteArrayOf(), 158))

            val activeConfig = hotConfig
            val scene = 15

            requestCpuAds(count, appId, activeConfig, scene, keyword)
                ?: Resource.create(message = ByteStringDecryptor.decryptString(byteArrayOf(), 0))
        }
    }

    /**
     * Always requests a single item, with newsConfig, list scene 19 and no keyword.
     */
    override suspend fun loadHot(): Resource<List<ShareInfo>> {
        return withContext(Dispatchers.IO) {
            val item = AdConfig.get().getFirstValue()
                ?: return@withContext Resource.create(message = ByteStringDecryptor.decryptString(byteArrayOf(), 101))

            val config = item.credential
                ?: return@withContext Resource.create(message = ByteStringDecryptor.decryptString(byteArrayOf(), 10))

            val appId = config.appId
            val activeConfig = newsConfig
            val scene = 19

            if (appId.isNullOrEmpty()) return@withContext Resource.create(message = ByteStringDecryptor.decryptString(byteArrayOf(), 192))

            requestCpuAds(1, appId, activeConfig, scene, null)
                ?: Resource.create(message = ByteStringDecryptor.decryptString(byteArrayOf(), 76))
        }
    }

    /**
     * Suspends the caller until the listener's accept runs, then returns that Resource unchanged.
     */
    suspend fun requestCpuAds(count: Int, appId: String?, config: ShareToken, scene: Int, keyword: String?): Resource<List<ShareInfo>>? {
        return suspendCoroutine { cont ->
            val listener = CpuAdLoader.CpuAdListener("", config, object : AdCallback<Resource<List<ShareInfo>>> {
                override fun accept(resource: Resource<List<ShareInfo>>) {
                    cont.resume(resource)
                }
            })
            // The manager reports results to the listener, which resumes the suspended caller.
            val nativeCPUManager = NativeCPUManager(AppHolder.getContext(), appId, listener)
            val builder = CPUAdRequest.Builder()
            builder.setDownloadAppConfirmPolicy(1)

            val appLog = AppLog
            // Generate and store a 16-character user id on first use
            var customUserId = appLog.getString(StringDecoder.decode(byteArrayOf(), 214))
            // A stored id is reused on later calls; a new one is made only when the lookup is
            // empty.
            if (customUserId.isEmpty()) {
                val randomUUID = UUID.randomUUID().toString()
                // Removes every match of the decoded text from the UUID string and keeps its first
                // 16 characters. substring throws if fewer than 16 remain.
                customUserId = randomUUID.replace(ByteStringDecryptor.decryptString(byteArrayOf(), 12), "").substring(0, 16)
                appLog.putString(StringDecoder.decode(byteArrayOf(), 81), customUserId)
            }

            builder.setCustomUserId(customUserId)
            builder.setListScene(scene)
            if (!keyword.isNullOrEmpty()) {
                builder.setKeyWords(keyword)
            }
            builder.addExtra(ByteStringDecryptor.decryptString(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 143))
            val poolSize = AdConfig.get().poolSize
            // Sets the landing-page font from poolSize: 1 gives LARGE, 2 gives EXTRA_LARGE, and
            // any other value, such as 0 or 3, gives REGULAR.
            when (poolSize) {
                1 -> builder.setLpFontSize(CpuLpFontSize.LARGE)
                2 -> builder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
                else -> builder.setLpFontSize(CpuLpFontSize.REGULAR)
            }

            // The request parameters and the timeout are set before loadAd starts the request.
            nativeCPUManager.setRequestParameter(builder.build())
            nativeCPUManager.setRequestTimeoutMillis(10000)
            // The chosen token's secret becomes the second loadAd argument. A non-numeric secret
            // such as "abc" parses to null and falls back to 1022.
            val parsedInt = config.secret.toIntOrNull()
            nativeCPUManager.loadAd(count, parsedInt ?: 1022, true)
        }
    }
}
