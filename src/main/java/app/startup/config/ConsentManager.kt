package app.startup.config

import android.content.Context
import app.common.context.AppContextHolder

/** Whether the user keeps the battery page on; its exit dialog turns it off. */
object ConsentManager {

    private const val PREFS = "battery_page"
    private const val KEY_ENABLED = "enabled"

    fun setLastCheckedTime(enabled: Boolean) {
        AppContextHolder.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_ENABLED, enabled).apply()
    }
}
