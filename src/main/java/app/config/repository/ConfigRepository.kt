package app.config.repository

import app.config.source.ConfigSource
import com.vimedia.core.kinetic.config.ADConfig

/**
 * 配置仓库: the ad config and the remote config source, once the config SDK has delivered them.
 */
class ConfigRepository private constructor() {
    var adConfig: ADConfig? = null
    var source: ConfigSource? = null

    companion object {
        val instance: ConfigRepository by lazy { ConfigRepository() }
    }
}
