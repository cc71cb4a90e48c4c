/*
 * Loads paged news for one channel and splices ad placeholders into news lists. setChannel should
 * run first: it stores the channelId that loadNews reads and starts a page-1 load. loadNews routes
 * each result to refreshLiveData or loadMoreLiveData. insertItems keeps the refresh flag and
 * pageOffset between calls so ad spacing carries on across pages.
 */
package app.items.list

import app.ads.wrapper.AdManager
import app.ad.scene.AdConfig
import app.share.model.ShareCallback
import app.share.model.ShareInfo
import app.menu.model.Resource
import app.api.ui.ApiViewModel
import ad.feed.render.AdSlotRenderer
import news.data.NewsListLoader
import app.model.LoadRequest
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import o00OOooo.o0oooo0.o0Oo0Oo

/**
 * 资讯 viewModel
 */
class HotNewsViewModel(private val repository: NewsListLoader) : ApiViewModel() {

    // ---------------- 内容 ---------------- //
    private var pageOffset = 0
    val refreshLiveData = o0Oo0Oo<Resource<List<ShareInfo>>>()
    val loadMoreLiveData = o0Oo0Oo<Resource<List<ShareInfo>>>()
    private val pageCounter = AtomicInteger(0)
    private var refresh = true
    var channelName = ""
        private set
    var channelId = ""
        private set
    var dataSource: ShareCallback? = null
        private set

    fun loadNews(refresh: Boolean) {
        launch {
            // Here refresh is the parameter, not the field; a refresh always asks for page 1,
            // otherwise the page after the last successful one, e.g. counter 3 gives page 4.
            val pageNum = if (refresh) 1 else pageCounter.get() + 1

            val resource = repository.loadNewsList(channelId, pageNum)
            // The counter moves only on success, so a failed load-more asks for the same page
            // number again next time.
            if (resource.isSuccess) {
                pageCounter.set(pageNum)
            }
            if (refresh) {
                refreshLiveData.o0ooo0o(resource)
            } else {
                loadMoreLiveData.o0ooo0o(resource)
            }
        }
    }

    fun setChannel(name: String, channel: String) {
        channelName = name
        channelId = channel

        dataSource = AdConfig.get().getAd(name)
        if (!AdManager.getInstance().hasAd(StringDecoder.decode(byteArrayOf(), 82))) {
            AdManager.getInstance().preloadAd(ByteStringDecryptor.decode(byteArrayOf(), 21))
        }
        loadNews(true)
    }

    fun insertItems(refresh: Boolean, response: List<Any>): List<Any> {
        val adData = response.toMutableList()
        if (refresh) {
            this.refresh = true
            this.pageOffset = 0
        }
        var start = getPageSize() - pageOffset
        if (start < 0) {
            start = 0
        }
        // 按页大小间隔插入广告项
        while (start < adData.size) {
            val adIndex = start + 1
            val renderer = AdSlotRenderer
            adData.add(start, LoadRequest(StringDecoder.decode(byteArrayOf(), 7), renderer.randomViewHolder(adIndex), renderer.createSpacingDecoration(adIndex)))
            // From here getPageSize returns loadLimit instead of maxRetries, for this list and
            // later calls until a refresh.
            this.refresh = false
            start = getPageSize() + adIndex
        }

        // With maxRetries 5, loadLimit 8 and 12 items: ad at 5 (size 13), start 8 + 6 = 14,
        // pageOffset = 13 - (14 - 8) = 7, so the next call starts at 8 - 7 = 1.
        pageOffset = adData.size - (start - getPageSize())

        return adData
    }

    fun getPageSize(): Int {
        return if (refresh) {
            AdConfig.get().maxRetries
        } else {
            AdConfig.get().loadLimit
        }
    }


}
