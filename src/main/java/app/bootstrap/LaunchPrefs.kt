package app.bootstrap

import android.content.Context
import app.common.context.AppContextHolder

/** The time of the last launch mark (set when the user agrees on start), kept in the app's prefs. */
object LaunchPrefs {

    private const val PREFS = "launch_prefs"
    private const val KEY_LAST_LAUNCH = "last_launch"

    private val prefs get() = AppContextHolder.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    var lastLaunch: Long
        get() = prefs.getLong(KEY_LAST_LAUNCH, 0L)
        set(value) = prefs.edit().putLong(KEY_LAST_LAUNCH, value).apply()

    /** Milliseconds since the last launch mark. */
    fun getElapsed(): Long = System.currentTimeMillis() - lastLaunch
}
