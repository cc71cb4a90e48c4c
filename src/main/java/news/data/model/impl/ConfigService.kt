package news.data.model.impl

import app.api.service.AppConfigManager
import com.tencent.mmkv.MMKV

/**
 * Where the news page's content-SDK config comes from: the copy kept on the device, else the app
 * config's parameter of that name, asked again of the config server.
 */
class ConfigService private constructor(private val store: MMKV) {

    fun loadFromCache(configKey: String): String? = store.decodeString(CACHE_PREFIX + configKey)

    suspend fun fetchFromNetwork(configKey: String): String? {
        val manager = AppConfigManager.getInstance()
        manager.requestConfig(true)
        return manager.getConfigValue()?.data?.params?.get(configKey)
    }

    fun saveToCache(configKey: String, config: String) {
        store.encode(CACHE_PREFIX + configKey, config)
    }

    companion object {
        private const val CACHE_PREFIX = "news_config_"

        fun create(): ConfigService = ConfigService(MMKV.defaultMMKV()!!)
    }
}
