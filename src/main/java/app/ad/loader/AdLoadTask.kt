/*
 * Runs one native-ad load for a single key. load starts a timer from config.timestamp and
 * registers this task with CacheWriter, and updates then arrive through updateStatus. LOAD_SUCCESS
 * and LOAD_FAILED are settled against adView or an ad taken from AdCache, and the outcome is
 * reported to callback as LOAD_SUCCESS or ERROR. Any other status goes straight to callback.
 * release unregisters the task and tracks the assigned view's parameters.
 */
package app.ad.loader

import ad.loader.session.CacheWriter
import ad.nativead.cache.NativeAdWrapper
import ad.pool.cache.AdCache
import app.ad.request.AdKeyValue
import app.ad.request.AdRequestInfo
import app.ads.wrapper.AdPlatformName
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.ResultCallback
import app.ad.tracker.AdTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 原生广告加载
 */
internal class AdLoadTask(
    config: AdRequestInfo,
    adInfo: AdKeyValue,
    val callback: ResultCallback<AdStatus, String>,
) : AdLoadBase(config, adInfo) {
    /**
     * Because spec is overridden with the constructor value, adInfo, which reads spec, returns it
     * too.
     */
    override val spec = adInfo
    override val config = config
    private val logTag = StringDecoder.decode(byteArrayOf(), 180) + spec.namespace + "]"

    override fun load() {
        this.startTimer(config.timestamp)
        CacheWriter.getInstance().register(this)
    }

    override fun release() {
        super.release()
        cancelTimer()
        CacheWriter.getInstance().unregister(this)
        // Tracking happens only when a view was set, whether it came from loading or from the
        // cache.
        adView?.let {
            AdTracker.instance.track(it.adParam)
        }
    }

    /**
     * These limits are read from config fields rather than kept in this task.
     */
    override val retryLimit: Int
        get() = config.errorCode

    override val maxCount: Int
        get() = config.status

    override fun updateStatus(status: AdStatus, msg: String) {
        AdPlatformName.debug(
            logTag,
            ByteStringDecryptor.decode(byteArrayOf(), 71) + status +
                ByteStringDecryptor.decode(byteArrayOf(), 169) + msg
        )
        when (status) {
            // Both end states go through resolveStatus, so a LOAD_FAILED can still be reported as
            // success when a view or cached ad exists.
            AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED -> {
                resolveStatus(status)
            }
            else -> {
                callback.onResult(status, msg)
            }
        }
    }

    fun resolveStatus(status: AdStatus) {
        var ok = true
        var message = ""
        // A view that is already set wins. Otherwise the cache is tried. Example: LOAD_FAILED with
        // an empty cache gives ok=false and an empty message, so callback gets ERROR with "".
        // LOAD_SUCCESS with an empty cache gives a message that names the namespace.
        if (adView == null) {
            val cache = AdCache.getInstance().fetchAd(spec)
            if (cache == null) {
                ok = false
                if (status != AdStatus.LOAD_FAILED) {
                    message =
                        ByteStringDecryptor.decode(byteArrayOf(), 173) + spec.namespace +
                            StringDecoder.decode(byteArrayOf(), 29)
                }
            } else {
                //找到缓存
                setAdView(cache)
            }
        }
        AdPlatformName.debug(
            logTag,
            StringDecoder.decode(byteArrayOf(), 77) + ok +
                StringDecoder.decode(byteArrayOf(), 75) + message
        )
        if (ok) {
            callback.onResult(AdStatus.LOAD_SUCCESS, message)
        } else {
            callback.onResult(AdStatus.ERROR, message)
        }
    }

    override fun setAdView(adView: NativeAdWrapper?) {
        super.setAdView(adView)
        // The base call assigns the view and cancels the timer first. Null is ignored.
        adView?.isLocked = true
    }
}
