/*
 * Fetches news lists and news tab channels from a remote API, turns them into ShareInfo and
 * ShareToken objects, and stores news lists as JSON files in the app cache. Each network load runs
 * on the IO dispatcher and first checks AdConfig. Cache reads and writes happen only once AdConfig
 * reports it is initialized. Every failure becomes Resource.create with a message instead of an
 * exception, and data becomes Resource.success. Each news item gets a NewsItemBinder, which
 * handles clicks by opening a web page and reporting to an ad callback.
 */
package news.data.model.impl

import android.content.Context
import android.view.View
import app.ad.scene.AdConfig
import app.ad.scene.AdSceneTag
import app.android.util.AppHolder
import app.android.util.FileCache
import app.android.util.FileTextStore
import app.android.util.GsonHelper
import app.autosize.AdaptManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.log
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.network.http.RetrofitFactory
import app.share.model.ShareCallback
import app.share.model.ShareInfo
import app.share.model.ShareToken
import app.share.model.ShareViewSet
import app.web.WebPageActivity
import com.google.gson.reflect.TypeToken
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.api.NewsApi
import news.data.model.NewsRepository
import java.io.File

class News360Impl : NewsRepository {
    companion object {
        /**
         * Built once on first access, because lazy is synchronized by default, so get() and
         * instance always return the same object.
         */
        val instance: News360Impl by lazy {
            News360Impl()
        }

        fun get(): News360Impl = instance
    }

    /**
     * The API client is built only on the first network call, from a base URL decoded at that
     * point.
     */
    private val settings: NewsApi by lazy {
        val baseUrl = ByteStringDecryptor.decryptString(
            ByteArray(0),
            103,
        )
        RetrofitFactory.create(baseUrl, NewsApi::class.java)
    }

    /**
     * 按需获取新闻
     */
    override suspend fun loadSingleNews(target: String, page: Int): Resource<List<ShareInfo>> =
        withContext<Resource<List<ShareInfo>>?>(Dispatchers.IO) {
            // This path needs both a first AdConfig value and a matching app id. Each check that
            // fails returns a message resource and skips the request.
            val config = AdConfig.instance.getFirstValue()
                ?: return@withContext Resource.create(
                    message = StringDecoder.decryptString(ByteArray(0), 29)
                )
            val match = config.matchesAppId(
                StringDecoder.decryptString(ByteArray(0), 93)
            )
            if (!match) {
                return@withContext Resource.create(
                    message = StringDecoder.decryptString(ByteArray(0), 61)
                )
            }

            val adapterConfig = AdaptManager.instance.config
            // Any Throwable from the call or from await is printed and turned into null, which
            // toNewsResult reports as an error resource.
            val singleResult: HttpResponseWarp<List<News>>? = try {
                settings.fetchNews(
                    adapterConfig.key,
                    adapterConfig.lan,
                    adapterConfig.lon,
                    adapterConfig.req,
                    adapterConfig.vid,
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // Items from this path carry a null token. Because the withContext block is typed
            // nullable, the trailing elvis supplies a message resource if it yields null.
            toNewsResult(null, singleResult)
        } ?: Resource.create(message = StringDecoder.decryptString(ByteArray(0), 241))


    /**
     * 按需获取新闻
     * @param token 新闻源
     */
    override suspend fun loadNews(
        target: String,
        token: ShareToken,
        page: Int
    ): Resource<List<ShareInfo>> =
        withContext<Resource<List<ShareInfo>>?>(Dispatchers.IO) {
            // Unlike loadSingleNews, this path only needs a config value to exist and does not
            // check the app id.
            if (AdConfig.instance.getFirstValue() == null) {
                return@withContext Resource.create(
                    message = StringDecoder.decryptString(ByteArray(0), 131)
                )
            }

            val reqResult: HttpResponseWarp<List<News>>? = try {
                val adapterConfig = AdaptManager.instance.config
                // token.secret is passed as the third argument, between lan and lon, and selects
                // the news source.
                settings.getMessages(
                    adapterConfig.key,
                    adapterConfig.lan,
                    token.secret,
                    adapterConfig.lon,
                    adapterConfig.req,
                    adapterConfig.vid,
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // The token is copied onto every ShareInfo built from this response.
            toNewsResult(token, reqResult)
        } ?: Resource.create(message = ByteStringDecryptor.decryptString(ByteArray(0), 130))

    /**
     * 本地缓存文件
     */
    private fun cacheFile(
        targetFolder: String,
    ): File {
        // Hashing the key gives a fixed-length file name, so the same secret always maps to the
        // same file and a later save overwrites it.
        val fileName = FileCache.md5(targetFolder)
        return File(
            FileCache.getCacheRoot(AppHolder.getContext()),
            fileName
        )
    }

    /**
     * 从缓存读取内容
     */
    override suspend fun loadCachedNews(
        target: String,
        token: ShareToken
    ): List<ShareInfo>? {
        // Before initialization this returns null, just as a cache miss does. The target parameter
        // is not used.
        val isInitialized = AdConfig.instance.initialized
        AdSceneTag.log(
            StringDecoder.decryptString(ByteArray(0), 233),
            StringDecoder.decryptString(ByteArray(0), 83) + isInitialized
        )
        return if (isInitialized) readFromCache(token.secret) else null
    }

    /**
     * 保存内容到缓存
     * @param newsInfo 新闻内容信息
     */
    override suspend fun saveNews(
        target: String,
        token: ShareToken,
        newsInfo: List<ShareInfo>?
    ) =
        run {
            val isInitialized = AdConfig.instance.initialized
            // Logs the initialized flag and the list size, with 0 logged for a null list.
            AdSceneTag.log(
                StringDecoder.decryptString(ByteArray(0), 28),
                StringDecoder.decryptString(ByteArray(0), 53)
                        + isInitialized
                        + StringDecoder.decryptString(ByteArray(0), 32)
                        + if (newsInfo == null) 0 else newsInfo.size,
            )
            val fromInit = isInitialized
            // An empty list is still written. The result is what writeToCache returns, or false
            // when nothing is written.
            return@run if (fromInit && newsInfo != null) {
                this.writeToCache(token.secret, newsInfo)
            } else {
                false
            }
        }

    override suspend fun loadNewsTab(
        target: String,
        page: Int
    ): Resource<List<ShareToken>> =
        withContext<Resource<List<ShareToken>>?>(Dispatchers.IO) {
            if (AdConfig.instance.getFirstValue() == null) {
                return@withContext Resource.create(
                    message = ByteStringDecryptor.decryptString(ByteArray(0), 40)
                )
            }

            val adapterConfig = AdaptManager.instance.config
            // The tab response is a flat HttpResponse, while news lists come wrapped in
            // HttpResponseWarp.
            val reqResult: HttpResponse<List<NewsCate>>? = try {
                settings.getTabs(
                    adapterConfig.key,
                    adapterConfig.lan,
                    adapterConfig.lon,
                    adapterConfig.req,
                    adapterConfig.vid,
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // Null here means the request threw.
            if (reqResult == null) {
                return@withContext Resource.create(message = ByteStringDecryptor.decryptString(
                    ByteArray(0),
                    246
                ))
            }
            val data = reqResult.data
            // A null list and an empty list give the same error.
            if (data.isNullOrEmpty()) {
                return@withContext Resource.create(
                    message = StringDecoder.decryptString(ByteArray(0), 35)
                )
            }

            // toChannels can drop every entry, so a success may still hold an empty list.
            return@withContext Resource.success(toChannels(data))
        } ?: Resource.create(message = StringDecoder.decryptString(ByteArray(0), 173))

    private suspend fun readFromCache(target: String) =
        withContext(Dispatchers.IO) {
            val file = cacheFile(target)
            val text = FileTextStore.readText(file.path)
            // A missing file and empty text are both treated as a miss.
            if (!text.isNullOrEmpty()) {
                // The anonymous TypeToken subclass keeps the element type, so Gson builds a List
                // of ShareInfo and not of raw maps.
                val type = object : TypeToken<List<ShareInfo>>() {}.type
                GsonHelper.fromJson<List<ShareInfo>>(text, type)
            } else {
                null
            }
        }

    private suspend fun writeToCache(target: String, newsInfo: List<ShareInfo>) =
        withContext(Dispatchers.IO) {
            val text = GsonHelper.toJson(newsInfo)
            // If serialization gives null, the file is left untouched and false is returned.
            if (text != null) {
                val file = cacheFile(target)
                FileTextStore.writeText(file.path, text)
            } else {
                false
            }
        }

    private fun toChannels(
        data: List<NewsCate>
    ): MutableList<ShareToken> {
        return ArrayList<ShareToken>().apply {
            data.forEach {
                // Categories with available set to false are skipped. The order of the rest is
                // kept.
                if (it.available) {
                    // Each ShareToken is made from the category name and its c value.
                    add(ShareToken(it.name, it.c))
                }
            }
        }
    }

    private fun toNewsResult(
        token: ShareToken?,
        news360Result: HttpResponseWarp<List<News>>?,
    ): Resource<List<ShareInfo>> {
        if (news360Result == null) {
            return Resource.create(
                message = StringDecoder.decryptString(ByteArray(0), 79)
            )
        }
        // The list sits two levels deep. A null at either level falls into the empty check below.
        val newsList = news360Result.data?.data
        if (newsList.isNullOrEmpty()) {
            return Resource.create(
                message = ByteStringDecryptor.decryptString(ByteArray(0), 232)
            )
        }
        return Resource.success(toNewsItems(token, newsList))
    }

    private fun toNewsItems(
        token: ShareToken?,
        news360Result: List<News>
    ): List<ShareInfo> {
        return ArrayList<ShareInfo>().apply {
            news360Result.forEach {
                // Fields are mapped as follows: title to description, from to title, timestamp to
                // summary, imageUrls to tags, and url to footer. imagePath is left empty.
                val sfi: ShareInfo = ShareInfo().apply {
                    description = it.title
                    imagePath = ""
                    title = it.from
                    summary = it.timestamp
                    tags = it.imageUrls
                    footer = it.url
                    referrer = StringDecoder.decryptString(ByteArray(0), 83)
                    // The binder keeps a reference to the item being built.
                    viewSet = NewsItemBinder(this)
                    this.token = token
                    // 1 when the item has images, otherwise 0
                    type = if ((this.tags?.size ?: 0) > 0) 1 else 0
                }
                add(sfi)
            }
        }
    }


    /**
     * accept must run before a click to replace the default key and context. It sets the same
     * listener on every primary view.
     */
    class NewsItemBinder(
        val item: ShareInfo
    ) : AdCallback<ShareViewSet> {
        private var title: String = ""
        private var context: Context = AppHolder.getContext()
        /**
         * Resolved once, on first access, using whatever title holds then. If a click comes before
         * accept, the empty key is used, and later accept calls do not change it.
         */
        val action: ShareCallback? by lazy {
            AdConfig.instance.getAd(title)
        }
        override fun accept(viewSet: ShareViewSet) {
            title = viewSet.key
            // Uses the anchor view's context, so the web page starts from the hosting screen.
            context = viewSet.anchor.context
            for (view in viewSet.primaryViews) {
                view.setOnClickListener(clickListener)
            }
        }

        val clickListener = View.OnClickListener { v ->
            val url = item.url ?: ""
            val referrer = item.footer ?: ""
            // Passes url, footer as referrer, and 1. For an item built above, footer holds the
            // news url.
            WebPageActivity.startActivity(context, url, referrer, 1, this::onResult)
            // Called right after the page is launched, without waiting for onResult.
            action?.onShareCancel(context, item)
        }

        /**
         * Logs rc and then calls onShare for any rc, including false or null.
         */
        private fun onResult(rc: Boolean?) {
            AdSceneTag.log(
                StringDecoder.decryptString(
                    ByteArray(0),
                    214
                ),
                StringDecoder.decryptString(ByteArray(0), 35) + rc
            )
            action?.onShare(context, item)
        }
    }
}
