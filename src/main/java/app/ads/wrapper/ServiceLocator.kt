package app.ads.wrapper

import ads.controller.state.NameKey
import androidx.lifecycle.MutableLiveData
import app.ad.request.AdKeyValue
import app.ad.request.AdSlotList
import app.menu.model.Resource

/**
 * 广告配置中心: the slot list that the ad SDK's config gives, and what the pool preloads from it.
 */
class ServiceLocator private constructor() {

    val session = Session()

    private val config = PreloadConfig()

    fun getConfig(): PreloadConfig = config

    /** 广告位列表 */
    fun slotList(): AdSlotList? = config.getSlotList()

    /** 名为 [name] 的广告位 */
    fun getSlot(name: String): AdKeyValue? = slotList()?.findSlot(name, 0)

    class Session {
        /** 广告位列表 */
        val adConfigState = ResourceState<AdSlotList>()

        internal val slotState = ResourceState<NameKey>()
    }

    /**
     * A result that is readable as soon as it is posted, and observable.
     */
    class ResourceState<T> : MutableLiveData<Resource<T>>() {
        var data: Resource<T>? = null
            private set

        fun post(resource: Resource<T>) {
            data = resource
            postValue(resource)
        }
    }

    /**
     * 预加载配置: the slots to keep filled, by namespace, type or value.
     */
    inner class PreloadConfig {
        @JvmField
        val namespaces: MutableList<String> = ArrayList()
        @JvmField
        val types: MutableList<String> = ArrayList()
        @JvmField
        val values: MutableList<String> = ArrayList()
        var allowed = true
        var enabled = true

        fun getNamespaces(): List<String> = namespaces
        fun getTypes(): List<String> = types
        fun getValues(): List<String> = values
        fun isAllowed(): Boolean = allowed
        fun isEnabled(): Boolean = enabled

        fun getSlotList(): AdSlotList? = session.adConfigState.data?.data

        fun resolveTimeout(type: String): Long = DEFAULT_TIMEOUT_MILLIS
    }

    companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 30_000L

        val instance: ServiceLocator by lazy { ServiceLocator() }

        val lazyInstance: ServiceLocator
            get() = instance

        /** Starts the ad session: fetches the ad-slot config unless it is there (ConfigHelper). */
        fun initialize() = ad.platform.ConfigHelper.fetchConfig(false)
    }
}
