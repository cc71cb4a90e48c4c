/*
 * Loads an ad for one slot by starting a timer and registering itself with CacheWriter, then turns
 * status events into AdResult callbacks. On LOAD_END it keeps a view already set or takes one from
 * AdCache keyed by the slot, logs the outcome, reports LOAD_END and releases. Failure,
 * show-failure, close and error events release the loader before being forwarded. Other events are
 * only forwarded. retryLimit and maxCount are read from the request info.
 */
package ad.pool.cache

import ad.loader.session.CacheWriter
import app.ads.wrapper.AdPlatformName
import app.codec.ByteStringDecryptor
import app.logging.core.AdLogger
import app.ad.loader.AdLoadBase
import app.ad.request.AdKeyValue
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import ads.controller.state.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class ApiAdLoader(
    val adConfig: AdRequestInfo,
    val adSlot: AdKeyValue,
    val callback: AdCallback<AdResult<AdRequestInfo>>? = null
) : AdLoadBase(adConfig, adSlot) {
    /**
     * Log tag made from a decoded prefix and the slot namespace; handleLoadEnd uses it for its log
     * line.
     */
    val tag2 = ByteStringDecryptor.decrypt(byteArrayOf(), 0x37) + spec.namespace + "]"

    override val spec: AdKeyValue get() = adSlot

    override val retryLimit: Int get() = config.errorCode

    override val maxCount: Int get() = config.status

    override val config: AdRequestInfo get() = adConfig


    override fun updateStatus(event: AdStatus, desc: String) {
        when (event) {
            // LOAD_END returns early because handleLoadEnd already sends its own LOAD_END result,
            // so falling through would report it twice.
            AdStatus.LOAD_END -> {
                handleLoadEnd()
                release()
                return
            }
            AdStatus.LOAD_FAILED,
            AdStatus.SHOW_FAILED,
            AdStatus.CLOSE,
            AdStatus.ERROR -> {
                release()
            }
            else -> {}
        }
        callback?.accept(AdResult(config, event, desc))
    }

    override fun load() {
        // The base-class timer is started with 60_000 before registration.
        startTimer(60_000)
        CacheWriter.getInstance().register(this)
    }

    fun handleLoadEnd() {
        var success = true
        var error = ""
        // A view set earlier is kept. Only when none is present is the cache asked for one
        // matching spec, and a miss marks the load as failed.
        if (this.adView == null) {
            val view = AdCache.getInstance().fetchAd(spec)
            if (view == null) {
                error = ByteStringDecryptor.decrypt(byteArrayOf(), 0x77) + spec.namespace + "]"
                success = false
            } else {
                setAdView(view)
            }
        }

        AdLogger.log(
            AdPlatformName,
            tag2, ByteStringDecryptor.decrypt(byteArrayOf(), 0xC5) + success + ByteStringDecryptor.decrypt(
                byteArrayOf(), 0xB0
            ) + error
        )
        callback?.accept(AdResult(config, AdStatus.LOAD_END, error))
    }

    override fun release() {
        super.release()
    }
}
