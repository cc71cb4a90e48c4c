/*
 * Loads ad configuration and a name key on background coroutines and posts each outcome, success
 * or failure, as a Resource into the session's adConfigState or slotState. fetchConfig converts
 * the repository's ADConfig through parseConfig and then calls refreshAdConfig, while fetchSlots
 * reads a NameKey through fetchKey. refreshAdConfig goes ahead only when the stored config is a
 * success and the app has started, and the shared fetching flag keeps at most one registration job
 * alive.
 */
package ad.platform

import app.ad.request.AdKeyValue
import app.ad.request.AdSlotList
import app.ads.wrapper.AdPlatformName
import app.ads.wrapper.ServiceLocator
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.config.repository.ConfigRepository
import app.config.source.ConfigSource
import app.logging.core.AdLogger
import app.menu.model.Resource
import app.network.http.ScopeLauncher
import ad.pool.cache.AdCache
import ad.loader.session.CacheWriter
import ad.session.AppLifecycleTracker
import ads.controller.state.NameKey
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ConfigHelper {
    /**
     * True while a job launched by refreshAdConfig has not finished; it is cleared only by that
     * job's completion handler, which also runs on cancellation or failure.
     */
    private var fetching = AtomicBoolean(false)

    init {
        // Runs once when the object is loaded; the decoded value is not used.
        ByteStringDecryptor.decode(byteArrayOf(), 69)
    }

    fun fetchConfig(force: Boolean) {
        AdLogger.log(AdPlatformName, StringDecoder.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 1) + force)
        // Without force, any posted value counts as already fetched, including a failure, so a
        // failed load is retried only when force is true.
        if (!force && ServiceLocator.instance.session.adConfigState.data != null) {
            return
        }
        ScopeLauncher.launch {
            val result: Resource<AdSlotList> =
                try {
                    Resource.success(
                        parseConfig(ConfigRepository.instance.adConfig)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Resource.create(message = e.message)
                }
            ServiceLocator.instance.session.adConfigState.post(result)

            // Called whatever the outcome; refreshAdConfig checks the stored state itself and
            // returns null when it is not a success.
            refreshAdConfig()
        }
    }

    private suspend fun fetchKey(source: ConfigSource?): NameKey {
        if (source == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 197))
        }
        // A missing entry yields an empty string, so a NameKey is still built rather than failing.
        val value = source.getString(ByteStringDecryptor.decode(byteArrayOf(), 38), "")
        AdLogger.log(AdPlatformName, StringDecoder.decode(byteArrayOf(), 124), ByteStringDecryptor.decode(byteArrayOf(), 73) + value)
        return NameKey(value)
    }

    fun refreshAdConfig(): Job? {
        // Quick exit only; the compareAndSet below stops two callers that both pass the checks
        // from launching two jobs.
        if (fetching.get()) {
            return null
        }
        val result = ServiceLocator.instance.session.adConfigState.data
        if (result == null || !result.isSuccess) {
            AdLogger.warn(
                AdPlatformName,
                ByteStringDecryptor.decode(byteArrayOf(), 148),
                StringDecoder.decode(byteArrayOf(), 56) + result?.isSuccess + StringDecoder.decode(byteArrayOf(), 135)
            )
            return null
        }
        val isStarted = AppLifecycleTracker.companion.getInstance().isStarted()
        if (!isStarted) {
            AdLogger.warn(
                AdPlatformName,
                StringDecoder.decode(byteArrayOf(), 133),
                StringDecoder.decode(byteArrayOf(), 65) + isStarted + ByteStringDecryptor.decode(byteArrayOf(), 205)
            )
            return null
        }
        if (!fetching.compareAndSet(false, true)) {
            return null
        }

        return ScopeLauncher.launch {
            // A cancellation during this five-second wait skips registration and still clears the
            // flag.
            delay(5000L)

            val adInfoList = AdCache.getInstance().getAdInfoList()
            AdLogger.log(
                AdPlatformName,
                StringDecoder.decode(byteArrayOf(), 17),
                StringDecoder.decode(byteArrayOf(), 103) + adInfoList?.size + ']'
            )
            // A null list registers nothing; otherwise every item is registered in list order.
            adInfoList?.let {
                for (item in it) {
                    CacheWriter.getInstance().register(item)
                }
            }
        }.apply { invokeOnCompletion { fetching.set(false) } }
    }


    private suspend fun parseConfig(config: ADConfig?): AdSlotList {
        if (config == null) {
            throw NullPointerException(ByteStringDecryptor.decode(byteArrayOf(), 244))
        }
        val slotList = config.oOo00ooO()

        if (slotList == null || slotList.isEmpty()) {
            throw NullPointerException(ByteStringDecryptor.decode(byteArrayOf(), 109))
        }

        return withContext(Dispatchers.IO) {
            val groupList: ArrayList<AdKeyValue> = ArrayList<AdKeyValue>()
            for (slot in slotList) {
                // Slots missing a key, type or value are dropped instead of failing the list:
                // three slots, one with a null type, give two AdKeyValue entries.
                val key = slot.OOOO0O0() ?: continue
                val type = slot.getType() ?: continue
                val value = slot.oooOOoOo() ?: continue
                val keyValue = AdKeyValue(key, type, value)
                groupList.add(keyValue)
            }

            AdLogger.log(
                AdPlatformName,
                ByteStringDecryptor.decode(byteArrayOf(), 155),
                ByteStringDecryptor.decode(byteArrayOf(), 236) + groupList.size + "]"
            )

            AdSlotList(groupList)
        }
    }


    fun fetchSlots(force: Boolean) {
        AdLogger.log(AdPlatformName, StringDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 55) + force)
        // Same skip rule as fetchConfig, applied to slotState; no refresh follows this load.
        if (!force && ServiceLocator.instance.session.slotState.data != null) {
            return
        }
        ScopeLauncher.launch {
            val result =
                try {
                    Resource.success(
                        fetchKey(ConfigRepository.instance.source)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Resource.create(message = e.message)
                }
            ServiceLocator.instance.session.slotState.post(result)
        }
    }

}
