/*
 * Resolves a config value by key: cache first, then network, caching any non-empty network result.
 */
package news.data

import news.data.model.impl.ConfigService

class NewsConfigRepository {
    /**
     * Built on first access and reused for this repository's lifetime.
     */
    private val apiLazy = lazy {
        ConfigService.create()
    }

    suspend fun getTTConfig(configKey: String): String? {
        val cachedConfig = getConfigService().loadFromCache(configKey)
        // An empty cached string counts as a miss and triggers a network fetch.
        if (!cachedConfig.isNullOrEmpty()) {
            return cachedConfig
        }

        val config = getConfigService().fetchFromNetwork(configKey)
        if (!config.isNullOrEmpty()) {
            getConfigService().saveToCache(configKey, config)
        }
        return config
    }

    fun getConfigService(): ConfigService {
        return apiLazy.value
    }
}
