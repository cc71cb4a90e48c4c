package app.monitor

import android.content.Context
import app.common.context.AppContextHolder

/** The ad keys the flow pages use: a key set in the app's settings, else the slot's own. */
object SettingsDefaults {
    private const val FILE = "flow_ad_settings"

    fun resolveSetting(key: String): String =
        AppContextHolder.get().getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null) ?: key
}
