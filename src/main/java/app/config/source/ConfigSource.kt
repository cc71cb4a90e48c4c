package app.config.source

/**
 * 配置源: string values of the remote config, by key.
 */
interface ConfigSource {
    fun getString(key: String, defaultValue: String): String
}
