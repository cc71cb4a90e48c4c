/*
 * Abstract native-ad loader that keeps the request config and key info and routes status
 * notifications to dispatchStatus. It holds at most one NativeAdWrapper as adView. Assigning a
 * non-null view stops the load timer and applies the config extras to the view's parameters. A
 * timeout reports a failure, and release stops the timer and clears the view's cached content.
 */
package app.ad.loader

import ad.callback.ReportingAdListener
import ad.nativead.cache.NativeAdWrapper
import ad.platform.AdPlatformHelper
import app.ad.request.AdKeyValue
import app.ad.request.AdRequestInfo
import app.ads.wrapper.AdPlatformName
import app.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告加载基本功能
 */
abstract class AdLoadBase(
    open val config: AdRequestInfo,
    adInfo: AdKeyValue,
) : ReportingAdListener(adInfo.namespace), AdLoader {

    /**
     * This is the base value behind spec. Subclasses can override spec, and adInfo reads spec, so
     * an override also changes adInfo.
     */
    private val storedInfo = adInfo

    var adView: NativeAdWrapper? = null
        private set

    open val spec get() = storedInfo

    override val adInfo get() = spec

    /**
     * 接受广告加载状态更新
     */
    override fun notifyStatus(status: AdStatus, msg: String) {
        this.dispatchStatus(status, msg)
    }

    /**
     * 释放资源
     */
    open fun release() {
        //cancel timer
        cancelTimer()
        adView?.clearCachedView()
    }

    /**
     * 设置广告视图
     * @param adView 广告视图
     */
    override fun setAdView(adView: NativeAdWrapper?) {
        AdPlatformName.debug(
            StringDecoder.decode(byteArrayOf(), 187),
            StringDecoder.decode(byteArrayOf(), 75) + adView?.adId
        )
        this.adView = adView
        // Only a non-null view counts as a result here. Passing null just clears adView and leaves
        // the timer running.
        adView?.let {
            //取消超时
            cancelTimer()
            AdPlatformHelper.applyExtras(it.adParam, config)
        }
    }

    /**
     * 广告加载超时
     */
    override fun onTimeout() {
        super.onTimeout()
        // The base timeout handling runs first, and then the load is failed with a message.
        failWithMessage(StringDecoder.decode(byteArrayOf(), 204))
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 86)
        }
    }
}
