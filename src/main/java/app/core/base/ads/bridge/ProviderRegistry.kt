/*
 * One shared instance keeps the provider config that was registered last.
 */
package app.core.base.ads.bridge

import app.ads.bridge.ProviderConfig

/**
 * 提供者配置的登记处。
 */
class ProviderRegistry private constructor() {

    companion object {
        val instance: ProviderRegistry by lazy { ProviderRegistry() }
    }

    /**
     * Null until register runs. Each later register replaces the config before it.
     */
    var config: ProviderConfig? = null
        private set

    fun register(config: ProviderConfig) {
        this.config = config
    }
}
