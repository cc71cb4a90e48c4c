/*
 * Serializes ad loading for one slot. Callers add loaders to a pool, and dispatchLoad takes the
 * next one, or a loader built from the cache when allowed. It either fills that loader from an
 * already cached native ad or starts a tracker load. An AtomicBoolean marks a load in flight;
 * while it is set, task loaders go back to the pool and other loaders get an ERROR status.
 * LoadCallback passes tracker statuses to the loader, clears the flag on LOAD_END and runs
 * dispatch again, so each finished load pulls the next queued one.
 */
package ad.loader.session

import app.ads.wrapper.AdPlatformName
import app.ads.wrapper.ServiceLocator
import app.logging.core.AdLogger
import ad.pool.cache.AdCache
import ad.pool.cache.ApiAdLoader
import ad.callback.AdSourceAdapter
import app.ad.loader.AdLoadTask
import app.ad.loader.AdLoader
import ad.nativead.cache.NativeAdWrapper
import app.pool.ObjectPool
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ad.tracker.AdTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

class AdLoadController(val slotId: String) {

    /**
     * Log prefix that ends with the slot id and a closing bracket, shared by every log line of
     * this controller.
     */
    private val logTag = "${ByteStringDecryptor.decrypt(byteArrayOf(), 246)}$slotId]"

    private val pendingQueue = ObjectPool<AdLoader>()
    /**
     * Set by load just before the tracker call and cleared only on LOAD_END in LoadCallback;
     * dispatchLoad reads it so a second load is not started while one runs.
     */
    private val loading = AtomicBoolean(false)

    /**
     * Dispatches right away with allowLoad false, so enqueue never makes a cache-built loader when
     * the pool is empty.
     */
    fun enqueue(ad: AdLoader) {
        pendingQueue.put(ad)
        dispatchLoad()
    }

    /**
     * An API loader whose slot is configured but whose cache entry has expired fails without a
     * tracker call: it gets LOAD_FAILED then LOAD_END, and dispatch moves on to the next queued
     * loader.
     */
    private fun load(ad: AdLoader) {
        val adInfo = ad.adInfo
        AdLogger.log(AdPlatformName, logTag, ByteStringDecryptor.decrypt(byteArrayOf(), 231) + adInfo)

        if (ad is ApiAdLoader) {
            val hasSlot = ServiceLocator.instance.getConfig().getSlotList()?.hasSlot(adInfo) ?: false
            if (hasSlot && AdCache.getInstance().isExpired(adInfo)) {
                AdLogger.log(AdPlatformName, logTag, ByteStringDecryptor.decrypt(byteArrayOf(), 226))
                ad.notifyStatus(
                    AdStatus.LOAD_FAILED,
                    StringDecoder.decode(byteArrayOf(), 103)
                )
                ad.notifyStatus(AdStatus.LOAD_END)
                onLoadingChanged(false)
                return
            }
        }
        // Set before the tracker call so that a dispatch triggered while the request runs requeues
        // or rejects its loader instead of loading twice.
        loading.set(true)

        val retryLimit = (ad.retryLimit)
        val maxCount = (ad.maxCount)
        AdLogger.log(AdPlatformName, logTag, ByteStringDecryptor.decrypt(byteArrayOf(), 131) + retryLimit + ByteStringDecryptor.decrypt(byteArrayOf(), 231) + maxCount)
        // The overload without limits is used only when both values are non-positive; for example,
        // retryLimit 0 and maxCount 3 still take the limited overload.
        if (retryLimit <= 0 && maxCount <= 0) {
            AdTracker.instance.loadAd(adInfo.namespace, LoadCallback(ad))
        } else {
            AdTracker.instance.loadAd(adInfo.namespace, LoadCallback(ad), retryLimit, maxCount)
        }
    }

    /**
     * Only dispatches reached through onLoadingChanged(true) can build a loader from the cache.
     */
    private fun findCachedAd(allowLoad: Boolean): AdLoader? {
        return if (allowLoad) AdCache.getInstance().buildAdInstance(slotId) else null
    }

    private fun peekNext(): AdLoader? = pendingQueue.acquire()

    private fun dispatchLoad(allowLoad: Boolean = false) {
        AdLogger.log(AdPlatformName, logTag, "${StringDecoder.decode(byteArrayOf(), 90)}$allowLoad${StringDecoder.decode(byteArrayOf(), 152)}${pendingQueue.size()}${StringDecoder.decode(byteArrayOf(), 6)}$slotId]")

        // 向 peek 下一个队列的 ad，如果为空，尝试自动 load 一个
        val ad = peekNext() ?: findCachedAd(allowLoad)
        if (ad == null) {
            AdLogger.log(AdPlatformName, logTag, StringDecoder.decode(byteArrayOf(), 216))
            return
        }

        var shouldLoad = true
        // Only AdLoadTask loaders are checked against cached native ads; a hit is served at once
        // and leaves the loading flag untouched.
        val isTaskAd = ad is AdLoadTask
        if (!isTaskAd) {
            AdLogger.log(AdPlatformName, logTag, ByteStringDecryptor.decrypt(byteArrayOf(), 169))
        } else {
            val adWrapper = AdCache.getInstance().fetchAd(ad.adInfo)
            if (adWrapper == null) {
                AdLogger.log(AdPlatformName, logTag, StringDecoder.decode(byteArrayOf(), 60))
            } else {
                shouldLoad = false
                showCached(ad, adWrapper)
            }
        }

        AdLogger.log(AdPlatformName, logTag, "${StringDecoder.decode(byteArrayOf(), 230)}$shouldLoad${StringDecoder.decode(byteArrayOf(), 13)}${loading.get()}")
        if (shouldLoad) {
            // While a load is running, a task loader goes back to the pool to be picked up after
            // LOAD_END; any other loader is told ERROR and is not kept.
            if (loading.get()) {
                AdLogger.log(AdPlatformName, logTag, StringDecoder.decode(byteArrayOf(), 134))
                if (isTaskAd) {
                    pendingQueue.release(ad)
                } else {
                    ad.notifyStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 6))
                }
                return
            }
            load(ad)
        }
    }

    private fun onLoadingChanged(allowLoad: Boolean) {
        AdLogger.log(
            AdPlatformName,
            logTag,
            "${StringDecoder.decode(byteArrayOf(), 162)}$allowLoad[$slotId]"
        )
        dispatchLoad(allowLoad)
    }

    /**
     * Only takes the loader out of the pool; a tracker load already started for it keeps running
     * and still reports through its callback.
     */
    fun remove(ad: AdLoader) {
        pendingQueue.discard(ad)
    }

    /**
     * Attaches the cached wrapper, reports success and end, then dispatches again; for task
     * loaders that dispatch may build a loader from the cache when the pool is empty.
     */
    private fun showCached(ad: AdLoader, adWrapper: NativeAdWrapper) {
        AdLogger.log(AdPlatformName, logTag, StringDecoder.decode(byteArrayOf(), 30) + adWrapper.ecpm)
        ad.setAdView(adWrapper)
        ad.notifyStatus(AdStatus.LOAD_SUCCESS)
        ad.notifyStatus(AdStatus.LOAD_END)
        onLoadingChanged(ad is AdLoadTask)
    }

    /**
     * Sends each status first to the adapter base and then to the one loader it wraps;
     * LOAD_SUCCESS on an API loader, or any LOAD_END, runs dispatch again.
     */
    private inner class LoadCallback(ad: AdLoader) : AdSourceAdapter(ad.adInfo) {

        private val ad = ad

        override fun updateStatus(status: AdStatus, message: String) {
            super.updateStatus(status, message)
            ad.notifyStatus(status, message)
            when (status) {
                AdStatus.LOAD_SUCCESS -> {
                    if (ad is ApiAdLoader) {
                        onLoadingChanged(false)
                    }
                }
                AdStatus.LOAD_END -> {
                    loading.set(false)
                    AdTracker.instance.reportLoadEnd(ad.adInfo.namespace, null)
                    // The flag is cleared first so the next load can start; a cache-built loader
                    // is allowed next only if this was a task loader and isLoadResultFired from
                    // the adapter base is true.
                    onLoadingChanged(isLoadResultFired && ad is AdLoadTask)
                }
                else -> {}
            }
        }

    }

}
