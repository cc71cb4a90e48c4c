/*
 * Builds a news feed: loadNews fetches pages from NewsFacade and posts them to newsData (first
 * page) or historyData (later pages), while insertAds splices ad rows into each batch. insertAds
 * keeps ad spacing across batches through isFirstPage and newsOffset, which a refresh resets.
 */
package app.news.list

import android.content.Context
import app.ad.scene.AdConfig
import app.ads.wrapper.AdManager
import app.api.ui.ApiViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.Resource
import app.model.LoadRequest
import app.share.model.ShareCallback
import app.share.model.ShareInfo
import app.share.model.ShareToken
import ad.feed.render.AdSlotRenderer
import news.data.NewsFacade
import o00OOooo.o0oooo0.o0Oo0Oo
import java.util.concurrent.atomic.AtomicInteger

class NewsSingleViewModel(private val repository: NewsFacade) : ApiViewModel() {

    val newsData = o0Oo0Oo<Resource<List<ShareInfo>>>()
    val historyData = o0Oo0Oo<Resource<List<ShareInfo>>>()
    /**
     * Holds the last page that loaded successfully; only loadNews changes it.
     */
    private val pageCounter = AtomicInteger(0) // 分页计数器
    private var isFirstPage = true // 标记是否是第一页（用于区分insertAds逻辑）
    /**
     * Items after the last ad, carried into the next insertAds call so the next ad lands pageSize
     * minus this many rows in.
     */
    private var newsOffset = 0

    /**
     * 分页逻辑适配（第一页与后续页使用不同的间隔）
     * 关键说明：本方法仅在广告总开关 isEnabled = false 时执行，isEnabled = true 会 return
     */
    fun insertAds(header: Context, isRefresh: Boolean, newList: List<Any>): List<Any> {
        if (AdConfig.get().enabled) return newList
        // 1. 转换为可修改的 MutableList
        val mutableList = newList.toMutableList()

        // 2. 关键：刷新时重置分页状态
        if (isRefresh) {
            isFirstPage = true
            newsOffset = 0
        }

        // isFirstPage turns false after the first insert, so pageSize is maxRetries for the first
        // ad after a refresh and loadLimit for every later step.
        var insertIndex = pageSize - newsOffset
        if(insertIndex<0) insertIndex = 0
        // 3. 执行插入
        while (insertIndex < mutableList.size) {
            val adPosition = insertIndex + 1
            val feedAd = LoadRequest(
                ByteStringDecryptor.decrypt(byteArrayOf(), 162),
                AdSlotRenderer.randomViewHolder(adPosition),
                AdSlotRenderer.createSpacingDecoration(adPosition)
            )
            mutableList.add(insertIndex, feedAd)
            isFirstPage = false
            // Example: maxRetries 3, loadLimit 2, 7 items after a refresh: ads go in at 3 and 6,
            // insertIndex ends at 9, offset 7, newsOffset 2, so the next batch gets an ad at index
            // 0.
            insertIndex += pageSize + 1 // 关键：每插一个广告索引+1
        }
        //偏移总长度(注这里偏移有一个最后deep+1的计算误差所以长度不正确
        //******A**A**A**A**A
        //*AAA*AAA*AAA*AAA*AA
        //这里可以看出把列表想象成正方形的话其实会逐行累计不正确
        //所以我们要计算除去起始可能不到大小的insertIndex最后总长度
        //要减去这个误差offset
        val offset = insertIndex-pageSize
        //我们要把可能不是整列的尾列给补上
        newsOffset = mutableList.size-offset
        return mutableList
    }

    suspend fun loadHistory(key: String, shareToken: ShareToken?) {
        // Publishes only when items come back; on null or empty, newsData keeps the failed page
        // loadNews posted.
        val historyList = repository.queryNews(key, shareToken)
        if (historyList.isNullOrEmpty()) {
            return
        }
        newsData.o0ooo0o(Resource.success(historyList))
    }

    // 动态计算每页条数（第一页与后续页取不同配置）
    private val pageSize: Int
        get() = if (isFirstPage)  AdConfig.get().maxRetries else AdConfig.get().loadLimit


    fun loadNews(key: String, shouldLoadFromLocal: Boolean, shareToken: ShareToken?) {
        launch {
            //没开通广告时提前预加载
            if(!AdConfig.get().enabled && AdManager.get.getAdCount(StringDecoder.decode(byteArrayOf(), 90)) < 2){
                AdManager.get.preloadAd(StringDecoder.decode(byteArrayOf(), 105))
            }

            // 分页逻辑：刷新重置页码，加载更多累加
            val newPage = if (shouldLoadFromLocal) 1 else pageCounter.get() + 1
            val news = repository.loadNewsPage(key, shareToken, newPage)
            // 成功后更新页码
            if (news.isSuccess) pageCounter.set(newPage)

            if (shouldLoadFromLocal) {
                newsData.o0ooo0o(news)
                if (!news.isSuccess) {
                    loadHistory(key, shareToken)
                }
            }
            else {
                // Load-more results, success or failure, go only to historyData.
                historyData.o0ooo0o(news)
            }

            if(!AdConfig.get().enabled && AdManager.get.getAdCount(StringDecoder.decode(byteArrayOf(), 147)) < 4){
                AdManager.get.preloadAd(StringDecoder.decode(byteArrayOf(), 158))
            }
        }
    }

    fun getConfigValue(adPlacement: String): ShareCallback? {
        val selectedPlan = AdConfig.get().getAd(adPlacement)
        return selectedPlan
    }


}
