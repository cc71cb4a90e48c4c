package app.startup.config

import app.common.context.AppContextHolder

/** When the user's consent was last checked; cleared when the user leaves, so the next start asks again. */
object ConsentManager {
    private const val PREFS = "consent"
    private const val KEY_LAST_CHECKED = "last_checked_time"

    private val prefs get() = AppContextHolder.getApplication().getSharedPreferences(PREFS, 0)

    fun setLastCheckedTime(checked: Boolean) {
        prefs.edit().putLong(KEY_LAST_CHECKED, if (checked) System.currentTimeMillis() else 0L).apply()
    }
}
