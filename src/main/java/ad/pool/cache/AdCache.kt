/*
 * Keeps a lazily created shared cache of ready native ad wrappers, grouped in lists keyed by a
 * placement's value, and decides which placements get new ad loaders. The counting path,
 * getReadyCount through countAvailable and releaseExpired, prunes discarded entries before
 * counting, so the checks in canShow and buildAdList also tidy the cache. fetchAd serves the
 * highest-ecpm unlocked cached entry, or else wraps the tracker's ready ad and stores it. The
 * request paths read the service locator's config and slot list, returning null with a log line
 * whenever a precondition fails.
 */
package ad.pool.cache

import ad.nativead.cache.NativeAdWrapper
import ad.platform.AdPlatformHelper
import app.ad.tracker.AdTracker
import app.ad.loader.AdLoader
import app.ad.request.AdKeyValue
import app.ad.request.AdRequestInfo
import app.ad.request.AdSlotList
import app.ads.wrapper.AdManagerHolder
import app.ads.wrapper.AdPlatformName
import app.ads.wrapper.ServiceLocator
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.AdLogger
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdCache {
    /**
     * Each list keeps insertion order and may hold locked or discarded wrappers until
     * releaseExpired or removeEntry takes them out; keys are AdKeyValue.value strings.
     */
    private val readyEntries = mutableMapOf<String, MutableList<NativeAdWrapper>>()
    
    companion object {
        // Kotlin's default lazy is synchronized, so only one AdCache is built even if the first
        // calls race.
        private val instanceHolder: Lazy<AdCache> = lazy { AdCache() }
        
        fun getInstanceValue(): AdCache = instanceHolder.value

        fun getInstance(): AdCache {
            return getInstanceValue()
        }
    }

    // Ready ad in the SDK (0 or 1) plus the cached entries still available
    fun getReadyCount(adKeyValue: AdKeyValue): Int {
        // At most 1, taken from the tracker by namespace; for example, flag 1 plus 2 cached
        // entries gives 3.
        val readyFlag = isReadyFlag(adKeyValue)
        // This also removes discarded entries for this value, so calling the method changes the
        // cache.
        val availableCount = countAvailable(adKeyValue)
        AdLogger.log(
            AdPlatformName,
            ByteStringDecryptor.decryptString(byteArrayOf(), 254),
            ByteStringDecryptor.decryptString(byteArrayOf(), 7) + readyFlag + ByteStringDecryptor.decryptString(byteArrayOf(), 204) + availableCount
        )
        return readyFlag + availableCount
    }

    fun isExpired(adKeyValue: AdKeyValue): Boolean {
        // True whenever the tracker reports a ready ad or at least one unlocked, undiscarded entry
        // remains cached.
        return getReadyCount(adKeyValue) > 0
    }

    // Level 1 uses the configured types, level 2 the values, any other level the namespaces
    fun collectPlacements(slotList: AdSlotList, level: Int): List<AdKeyValue>? {
        val config = ServiceLocator.instance.getConfig()
        
        val keys = when(level) {
            1 -> config.getTypes() 
            2 -> config.getValues()
            else -> config.getNamespaces()
        }
        
        // An empty key list yields null, while keys that match no slot yield an empty list.
        if (keys.isEmpty()) return null
        
        val placements = mutableListOf<AdKeyValue>()
        keys.forEach { key ->
            val slot = slotList.findSlot(key, level)
            if (slot != null) {
                placements.add(slot)
            }
        }
        return placements
    }

    fun canShow(adKeyValue: AdKeyValue): Boolean {
        val holder = ServiceLocator.instance
        
        // The checks run in order and the first failing one decides, so a disallowed config is
        // logged before any cache lookup prunes entries.
        when {
            !holder.getConfig().isAllowed() -> {
                AdLogger.log(
                    AdPlatformName,
                    StringDecoder.decode(byteArrayOf(), 97),
                    ByteStringDecryptor.decryptString(byteArrayOf(), 50) + adKeyValue.value
                )
                return false
            }
            isExpired(adKeyValue) -> {
                AdLogger.log(
                    AdPlatformName,
                    ByteStringDecryptor.decryptString(byteArrayOf(), 28),
                    StringDecoder.decode(byteArrayOf(), 192) + adKeyValue.value
                )
                return false
            }
            // The placement passes if its namespace, type or value appears in the matching config
            // list.
            !(holder.getConfig().getNamespaces().contains(adKeyValue.namespace)
                || holder.getConfig().getTypes().contains(adKeyValue.type)
                || holder.getConfig().getValues().contains(adKeyValue.value)) -> return false
            // Every filter of the current manager must accept the placement; with no filters this
            // check passes.
            !AdManagerHolder.manager.current().filters.all { it.apply(adKeyValue) } -> return false
            else -> return true
        }
    }

    fun buildAdList(slotList: AdSlotList): List<AdLoader>? {
        // A set, so a placement found at more than one level is kept once, as AdKeyValue equality
        // decides.
        val placements = mutableSetOf<AdKeyValue>()
        
        // Collect placements from all three levels
        collectPlacements(slotList, 0)?.let { placements.addAll(it) }
        collectPlacements(slotList, 1)?.let { placements.addAll(it) }
        collectPlacements(slotList, 2)?.let { placements.addAll(it) }
        
        // Null when no level matched, but an empty list when every placement was dropped by the
        // filter below.
        if (placements.isEmpty()) return null
        
        // Placements for which isExpired is true get no new loader; each kept one gets a request
        // built from its namespace.
        val adInfos = placements.filter { !isExpired(it) }
            .map { key ->
                ApiAdLoader(AdRequestInfo(key.namespace), key)
            }
            .toMutableList()
            
        return adInfos
    }

    fun buildAdInstance(key: String): AdLoader? {
        val config = ServiceLocator.instance.getConfig()
        val slotList = config.getSlotList()
        
        // The safe call leaves slot null when the slot list is missing, so the order of the
        // branches below picks which log line is written.
        val slot = slotList?.findSlot(key, 2)
        return when {
            slotList == null -> {
                AdLogger.log(
                    AdPlatformName,
                    StringDecoder.decode(byteArrayOf(), 127),
                    ByteStringDecryptor.decryptString(byteArrayOf(), 98)
                )
                null
            }
            slot == null -> {
                AdLogger.log(
                    AdPlatformName,
                    ByteStringDecryptor.decryptString(byteArrayOf(), 87),
                    StringDecoder.decode(byteArrayOf(), 234) + key
                )
                null
            }
            !canShow(slot) -> {
                AdLogger.log(
                    AdPlatformName,
                    ByteStringDecryptor.decryptString(byteArrayOf(), 214),
                    StringDecoder.decode(byteArrayOf(), 31) + key
                )
                null
            }
            else -> ApiAdLoader(AdRequestInfo(slot.namespace), slot)
        }
    }

    fun isReadyFlag(adKeyValue: AdKeyValue): Int {
        return if (AdTracker.instance.isADReady(adKeyValue.namespace)) 1 else 0
    }

    fun getValidEntries(key: String): List<NativeAdWrapper>? {
        // Returns a new list without locked wrappers, or null if nothing was ever added under the
        // key.
        return readyEntries[key]?.filterNot { it.isLocked }
    }

    fun removeEntry(key: String, wrapper: NativeAdWrapper) {
        // Does nothing when the key is unknown or its list is empty.
        readyEntries[key]?.takeIf { it.isNotEmpty() }?.remove(wrapper)
    }

    fun addEntry(key: String, wrapper: NativeAdWrapper) {
        // Creates the list on the first add for a key, and adding the same wrapper again stores a
        // second copy.
        readyEntries.getOrPut(key) { mutableListOf() }.add(wrapper)
    }

    fun countAvailable(adKeyValue: AdKeyValue): Int {
        releaseExpired(adKeyValue.value)
        return getValidEntries(adKeyValue.value)?.size ?: 0
    }

    fun pickBestEntry(key: String): NativeAdWrapper? {
        // Among unlocked entries, the highest ecpm wins; on a tie maxByOrNull keeps the earliest.
        return getValidEntries(key)?.maxByOrNull { it.ecpm }
    }

    fun releaseExpired(key: String) {
        readyEntries[key]?.takeIf { it.isNotEmpty() }?.let { entries ->
            val iterator = entries.listIterator()
            while (iterator.hasNext()) {
                iterator.next().let { entry ->
                    if (entry.isDiscarded()) {
                        AdLogger.log(
                            AdPlatformName,
                            StringDecoder.decode(byteArrayOf(), 78),
                            StringDecoder.decode(byteArrayOf(), 57) + key + StringDecoder.decode(byteArrayOf(), 66) + entry.ecpm
                        )
                        // The cached view is cleared before the entry leaves the list, so no
                        // dropped wrapper keeps it.
                        entry.clearCachedView()
                        iterator.remove()
                    }
                }
            }
        }
    }

    fun fetchAd(adKeyValue: AdKeyValue): NativeAdWrapper? {
        var wrapper: NativeAdWrapper? = null
        
        val platformHelper = AdPlatformHelper
        val isSupported = platformHelper.contains(adKeyValue.type)
        // The cache is searched only for types AdPlatformHelper contains; other types always go to
        // the tracker.
        if (isSupported) {
            wrapper = pickBestEntry(adKeyValue.value)
        }
        
        if (wrapper == null) {
            val readyAd = AdTracker.instance.getReadyParam(adKeyValue.namespace)
            AdLogger.log(
                AdPlatformName,
                StringDecoder.decode(byteArrayOf(), 206),
                StringDecoder.decode(byteArrayOf(), 143) + readyAd
            )
            
            readyAd?.let {
                if (isSupported) {
                    // Only supported types get their status set to LOAD_SUCCESS, but every wrapped
                    // ready ad is cached under its value.
                    platformHelper.updateStatus(it, AdStatus.LOAD_SUCCESS)
                }
                wrapper = NativeAdWrapper(adKeyValue, readyAd)
                addEntry(adKeyValue.value, wrapper!!)
            }
        }
        
        return wrapper
    }

    fun getAdInfoList(): List<AdLoader>? {
        val config = ServiceLocator.instance.getConfig()
        
        return when {
            // A disabled config short-circuits before the slot list is read; otherwise a missing
            // slot list also yields null.
            !config.isEnabled() -> {
                AdLogger.log(
                    AdPlatformName,
                    StringDecoder.decode(byteArrayOf(), 175),
                    ByteStringDecryptor.decryptString(byteArrayOf(), 175)
                )
                null
            }
            else -> {
                val slotList = config.getSlotList()
                when {
                    slotList != null -> buildAdList(slotList)
                    else -> {
                        AdLogger.log(
                            AdPlatformName,
                            StringDecoder.decode(byteArrayOf(), 96),
                            ByteStringDecryptor.decryptString(byteArrayOf(), 225)
                        )
                        null
                    }
                }
            }
        }
    }
}
