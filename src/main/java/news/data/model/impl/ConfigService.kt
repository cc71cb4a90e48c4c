package news.data.model.impl

import android.content.Context
import android.content.SharedPreferences
import ad.config.ConfigManager
import app.android.util.AppHolder
import app.api.service.AppConfigManager

/**
 * The content SDK's config by key: kept in the news preferences, and fetched from the config
 * server (the value of that key among the app config's params).
 */
class ConfigService private constructor(private val prefs: SharedPreferences) {

    companion object {
        fun create(): ConfigService =
            ConfigService(AppHolder.getContext().getSharedPreferences("news_config", Context.MODE_PRIVATE))
    }

    fun loadFromCache(key: String): String? = prefs.getString(key, null)

    suspend fun fetchFromNetwork(key: String): String? {
        AppConfigManager.getInstance().requestConfig(true)
        return ConfigManager.getString(key).takeIf { it.isNotEmpty() }
    }

    fun saveToCache(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
