package app.ad.loader

import ad.nativead.cache.NativeAdWrapper
import app.ad.request.AdKeyValue
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 原生广告加载接口
 */
interface AdLoader {
    /**
     * 广告信息
     */
    val adInfo: AdKeyValue
    /**
     * 最大可缓存数量
     */
    val maxCount: Int

    /**
     * 重试次数限制
     */
    val retryLimit: Int

    /**
     * 广告加载
     */
    fun load()

    /**
     * 接受广告加载状态更新
     */
    fun notifyStatus(status: AdStatus, msg: String = "")

    /**
     * 设置广告视图
     */
    fun setAdView(adView: NativeAdWrapper?)
}
