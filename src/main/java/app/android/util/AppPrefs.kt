package app.android.util

/** Long values kept in the app's preferences (last-run times), 0 when none is stored. */
object AppPrefs {
    fun getLong(key: String): Long = AppLog.preferences.getLong(key, 0L)

    fun putLong(key: String, value: Long) = AppLog.preferences.putLong(key, value)
}
