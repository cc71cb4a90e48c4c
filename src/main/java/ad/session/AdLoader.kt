/*
 * Resolves an ad name to a slot in the configured slot list and then either starts a load, counts
 * ready ads or shows an ad session. Every entry point first reads the slot list from the config
 * held by ServiceLocator and looks up the slot by name. showAd hands the slot to ApiAdLoader,
 * getAdCount asks AdCache, and loadAd builds an AdSession and shows it in the given host
 * container. A missing slot list or an unknown name is logged through AdLogger; showAd and loadAd
 * also report AdStatus.ERROR to the callback before returning false or null.
 */
package ad.session

import ad.pool.cache.AdCache
import ad.pool.cache.ApiAdLoader
import ads.controller.state.AdResult
import app.ad.host.AdHostContainer
import app.ad.host.AdPresenter
import app.ad.request.AdRequestInfo
import app.ads.wrapper.AdPlatformName
import app.ads.wrapper.ServiceLocator
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.AdLogger
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AbstractSession
import com.vellafen.apiimpl.ad.AdSession

class AdLoader : app.ads.wrapper.AdLoader {
    /**
     * Returns true only when a slot was found and loading was started, so the outcome of the load
     * arrives later through the callback. On the two lookup failures the callback is called
     * synchronously before false is returned.
     */
    override fun showAd(
        adName: String,
        callback: AdCallback<AdResult<AdRequestInfo>>
    ): Boolean {
        val requestInfo = AdRequestInfo(
            adName
        )
        val adSpaceList = ServiceLocator.instance.getConfig().getSlotList()
        // A null slot list ends the request here, before any slot lookup is tried.
        if (adSpaceList == null) {
            AdLogger.logError(
                AdPlatformName,
                StringDecoder.decode(byteArrayOf(),236),
                ByteStringDecryptor.decryptString(byteArrayOf(),203)
            )
            callback.accept(
                AdResult<AdRequestInfo>(
                    requestInfo, AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(),33)
                )
            )
            return false
        }
        // Uses the same lookup as getAdCount and loadAd, so a name that fails here fails in all
        // three methods.
        val slot = adSpaceList.findSlot(adName, 0)
        if (slot == null) {
            AdLogger.logError(
                AdPlatformName,
                StringDecoder.decode(byteArrayOf(),191),
                ByteStringDecryptor.decryptString(byteArrayOf(),139) + adName + ByteStringDecryptor.decryptString(byteArrayOf(),161)
            )
            callback.accept(
                AdResult<AdRequestInfo>(
                    requestInfo,
                    AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(),8) + adName + StringDecoder.decode(byteArrayOf(),176)
                )
            )
            return false
        }
        // True means the load was handed off, not that an ad is ready.
        ApiAdLoader(requestInfo, slot, callback).load()
        return true
    }

    /**
     * Returns 0 both when no ads are ready and when the slot list or the slot is missing, so a
     * caller cannot tell these cases apart from the result.
     */
    override fun getAdCount(adName: String): Int {
        val adSpaceList = ServiceLocator.instance.getConfig().getSlotList()
        if (adSpaceList == null) {
            AdLogger.logError(
                AdPlatformName,
                ByteStringDecryptor.decryptString(byteArrayOf(),48),
                ByteStringDecryptor.decryptString(byteArrayOf(),24)
            )
            return 0
        }
        val slot = adSpaceList.findSlot(adName, 0)
        if (slot == null) {
            AdLogger.logError(
                AdPlatformName,
                ByteStringDecryptor.decryptString(byteArrayOf(),221),
                StringDecoder.decode(byteArrayOf(),127)
            )
            return 0
        }
        // The count comes from the shared AdCache for this slot, so it reflects loads started
        // earlier through showAd.
        return AdCache.getInstance().getReadyCount(slot)
    }

    /**
     * Returns the shown session as the presenter, or null after reporting AdStatus.ERROR to the
     * callback.
     */
    override fun loadAd(
        requestInfo: AdRequestInfo,
        hostContainer: AdHostContainer,
        callback: AdCallback<AdResult<AdRequestInfo>>
    ): AdPresenter? {
        val locator = ServiceLocator.instance
        val adSpaceList = locator.getConfig().getSlotList()
        if (adSpaceList == null) {
            AdLogger.logError(
                AdPlatformName,
                StringDecoder.decode(byteArrayOf(),19),
                ByteStringDecryptor.decryptString(byteArrayOf(),49)
            )
            callback.accept(
                AdResult<AdRequestInfo>(
                    requestInfo, AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(),94)
                )
            )
            return null
        }
        val slot = adSpaceList.findSlot(requestInfo.adName, 0)
        if (slot == null) {
            AdLogger.logError(
                AdPlatformName,
                ByteStringDecryptor.decryptString(byteArrayOf(),241),
                StringDecoder.decode(byteArrayOf(),221) + requestInfo.adName + StringDecoder.decode(byteArrayOf(),0)
            )
            callback.accept(
                AdResult<AdRequestInfo>(
                    requestInfo, AdStatus.ERROR,
                    ByteStringDecryptor.decryptString(byteArrayOf(),246) + requestInfo.adName + ByteStringDecryptor.decryptString(
                        byteArrayOf(),162
                    )
                )
            )
            return null
        }
        // A timestamp of zero or less is replaced by the config's timeout for this slot type. For
        // example, a request with timestamp 0 gets resolveTimeout(slot.type). The caller's
        // requestInfo is changed in place.
        if (requestInfo.timestamp <= 0) {
            requestInfo.timestamp = locator.getConfig().resolveTimeout(slot.type)
        }
        val session: AbstractSession = AdSession(requestInfo, slot, callback)
        // If show returns false the session is dropped, and the failure is logged and reported as
        // an error instead.
        if (session.show(hostContainer)) {
            return session
        }
        AdLogger.logError(
            AdPlatformName,
            ByteStringDecryptor.decryptString(byteArrayOf(),168),
            ByteStringDecryptor.decryptString(byteArrayOf(),172) + requestInfo.adName + ByteStringDecryptor.decryptString(byteArrayOf(),206)
        )
        callback.accept(
            AdResult<AdRequestInfo>(
                requestInfo, AdStatus.ERROR,
                StringDecoder.decode(byteArrayOf(),188) + requestInfo.adName + StringDecoder.decode(byteArrayOf(),61)
            )
        )
        return null
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 8)
        }
    }
}
