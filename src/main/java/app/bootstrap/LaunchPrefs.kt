package app.bootstrap

import android.content.Context
import app.common.context.AppContextHolder

/** Launch facts kept across starts: when the user last accepted the agreement dialog. */
object LaunchPrefs {

    private const val NAME = "launch_prefs"
    private const val KEY_LAST_LAUNCH = "last_launch"

    private val prefs get() = AppContextHolder.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    var lastLaunch: Long
        get() = prefs.getLong(KEY_LAST_LAUNCH, 0L)
        set(value) {
            prefs.edit().putLong(KEY_LAST_LAUNCH, value).apply()
        }

    /** Milliseconds since the agreement was last accepted. */
    fun getElapsed(): Long = System.currentTimeMillis() - lastLaunch
}
