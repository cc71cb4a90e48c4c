/*
 * Exposes the remote configuration held by AppConfigManager and gives typed lookups over its
 * params map. Each accessor reads getCachedConfig again, so nothing from the config is stored
 * here. The only local state is textValue, which is set from TextTable and returned as is by
 * getCachedValue.
 */
package ad.config

import app.api.service.AppConfigManager
import app.text.TextTable

object ConfigManager {
    @JvmField
    var textValue: String = TextTable.defaultText()

    @JvmStatic
    fun getCachedValue(): String = textValue
    fun getCachedConfig(): RemoteConfig? = AppConfigManager.getInstance().getConfigValue()?.data

    /** The call form `getRemoteConfig()` of [getCachedConfig]. */
    fun getRemoteConfig(): RemoteConfig? = getCachedConfig()

    /** The call form `getConfig()` of [getCachedConfig]. */
    fun getConfig(): RemoteConfig? = getCachedConfig()

    /**
     * Returns defaultVal if the config, params, key or value is missing or empty, or if toInt
     * throws; for example "12" gives 12 and "1.5" gives defaultVal.
     */
    fun getInt(key: String, defaultVal: Int): Int {
        val params = getParams() ?: return defaultVal
        val value: String = params[key] ?: return defaultVal
        if (value.isEmpty()) return defaultVal
        return try {
            value.toInt()
        } catch (e: Exception) {
            defaultVal
        }

    }

    /**
     * The lock is on the ConfigManager object and covers only this read; callers use the returned
     * map outside it.
     */
    @Synchronized
    fun getParams(): Map<String, String>? {
        return getCachedConfig()?.params
    }

    /**
     * A missing config or key yields "", the same as a stored empty value.
     */
    fun getString(key: String): String {
        val params = getParams() ?: return ""
        val string = params[key]
        return string ?: ""
    }
}
