/*
 * Singleton facade that forwards ad loads, shows and counts to the AdLoader held in its
 * ValueHolder value. When no loader is set, it answers with an ERROR result, false, zero or a null
 * presenter instead. The convenience entry points build an AdRequestInfo and wrap an activity or
 * view group as a host before reaching loadAd. Results from loadAd reach the caller's callback
 * first and then every callback in AdListenerRegistry. The single instance is created lazily on
 * first access.
 */
package app.ads.wrapper

import android.app.Activity
import android.view.ViewGroup
import ads.container.host.ActivityHost
import ads.container.host.ViewGroupHost
import ads.controller.state.AdResult
import app.ad.host.AdHostContainer
import app.ad.host.AdPresenter
import app.ad.request.AdRequestInfo
import app.ads.wrapper.events.AdEventListener
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.ui.holder.ValueHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner

/**
 * 广告实现
 */
class AdManager private constructor() : ValueHolder<AdLoader?>(), AdLoader {
    /**
     * 创建请求信息并先回调给 requestCallback，再加载广告
     */
    fun requestAd(adName: String, host: AdHostContainer, params: LifecycleOwner, requestCallback: AdCallback<AdRequestInfo>, eventCallback: AdCallback<AdResult<AdRequestInfo>>): AdPresenter? {
        // The request info is built and handed to requestCallback before loadAd runs, so the
        // caller holds it before any load result arrives.
        val adId = AdRequestInfo(adName, params)
        requestCallback.accept(adId)
        return loadAd(adId, host, eventCallback)
    }

    /**
     * With no loader, the callback gets an ERROR result for a new AdRequestInfo built from the
     * name alone, and false is returned.
     */
    override fun showAd(adName: String, callback: AdCallback<AdResult<AdRequestInfo>>): Boolean {
        AdPlatformName.debug(ByteStringDecryptor.decryptString(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 223) + adName)
        // Read once into a local so the null check and the delegated call use the same instance.
        val resultValue = value
        if (resultValue == null) {
            callback.accept(AdResult(AdRequestInfo(adName), AdStatus.ERROR, ByteStringDecryptor.decryptString(byteArrayOf(), 157)))
            return false
        }
        return resultValue.showAd(adName, callback)
    }

    /**
     * With no loader, getAdCount returns 0, so this is false.
     */
    fun hasAd(adName: String): Boolean = getAdCount(adName) > 0


    override fun getAdCount(adName: String): Int {
        AdPlatformName.debug(ByteStringDecryptor.decryptString(byteArrayOf(), 161), ByteStringDecryptor.decryptString(byteArrayOf(), 207) + adName)
        val resultValue = value
        // A missing loader counts as zero ads rather than an error.
        return if (resultValue == null) 0 else resultValue.getAdCount(adName)
    }

    override fun loadAd(adId: AdRequestInfo, host: AdHostContainer, callback: AdCallback<AdResult<AdRequestInfo>>): AdPresenter? {
        AdPlatformName.debug(ByteStringDecryptor.decryptString(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 147) + adId)
        val resultValue = this.value
        // Callers must handle a null presenter; in that case the callback has already been given
        // an ERROR result.
        if (resultValue == null) {
            val resultValue2: AdResult<AdRequestInfo> = AdResult(adId, AdStatus.ERROR,  ByteStringDecryptor.decryptString(byteArrayOf(), 69))
            callback.accept(resultValue2)
            return null
        }
        // The wrapper adds the registry listeners to every result the loader reports for this
        // request.
        val listenerCallback: AdCallback<AdResult<AdRequestInfo>> = AdCallback { t: AdResult<AdRequestInfo> ->
            AdManager.notifyAdListeners(callback, t)
        }
        return resultValue.loadAd(adId, host, listenerCallback)
    }

    /**
     * Goes through loadAd, so results also reach the registry listeners.
     */
    fun showSplashAd(adName: String, activity: Activity, params: LifecycleOwner, callback: AdCallback<AdResult<AdRequestInfo>>): AdPresenter? = loadAd(AdRequestInfo(adName, params), ActivityHost(activity), callback)

    fun showBannerAd(placementID: String, container: ViewGroup, params: LifecycleOwner, callback: AdCallback<AdResult<AdRequestInfo>>): AdPresenter? = loadAd(AdRequestInfo(placementID, params), ViewGroupHost(container), callback)

    /**
     * triggerCount and mode are written into the request info's errorCode and status before
     * loadAd, so the loader sees them; they default to 320 and 0.
     */
    fun requestAdWithOptions(adName: String, host: AdHostContainer, params: LifecycleOwner? = null, eventListener: AdEventListener? = null, triggerCount: Int = 320, mode: Int = 0, callback: AdCallback<AdResult<AdRequestInfo>>): AdPresenter? {
        val adId = AdRequestInfo(adName, params, eventListener)
        adId.errorCode = triggerCount
        adId.status = mode
        return loadAd(adId, host, callback)
    }

    /**
     * 显示广告，结果仅记录日志
     */
    fun preloadAd(placementID: String): Boolean = showAd(placementID, AdCallback { result: AdResult<AdRequestInfo> ->
        AdManager.logAdEvent(result)
    })

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first accesses still create one
        // instance.
        private val lazyInstance: Lazy<AdManager> = lazy { AdManager() }

        init {
            // 类加载时解码一次，结果不使用
            ByteStringDecryptor.decryptString(byteArrayOf(), 251)
        }

        // get, resolveInstance and getInstance all return this same instance.
        val get: AdManager
            get() = lazyInstance.value

        /**
         * 获取广告实例
         */
        val resolveInstance: AdManager
            get() = get

        // Lets Java callers write AdManager.getInstance() without going through Companion.
        @JvmStatic
        fun getInstance(): AdManager = get

        /**
         * 通知广告监听器
         * 分发广告事件
         */
        private fun notifyAdListeners(callback: AdCallback<AdResult<AdRequestInfo>>, result: AdResult<AdRequestInfo>) {
            // The caller's callback runs first; if it throws, no registry listener is notified.
            callback.accept(result)
            // Listeners are notified in the order the registry's callbacks collection iterates.
            for (listener in AdListenerRegistry.get().callbacks) {
                listener.accept(result)
            }
        }

        /**
         * 记录广告结果日志
         */
        fun logAdEvent(result: AdResult<AdRequestInfo>) {
            // Logged through AdPlatformName, so the tag is its platformName.
            AdPlatformName.debug(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 67) + result)
        }
    }
}
