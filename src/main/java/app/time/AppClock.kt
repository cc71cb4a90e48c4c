package app.time

import android.content.Context
import app.android.util.AppHolder

/**
 * The app's own clock: milliseconds since the app first ran on this device, the time base of the
 * limits that count from installation.
 */
object AppClock {
    interface Timer {
        fun currentTimeMillis(): Long
    }

    private object SinceFirstRun : Timer {
        override fun currentTimeMillis(): Long {
            val prefs = AppHolder.application.getSharedPreferences("app_clock", Context.MODE_PRIVATE)
            val now = System.currentTimeMillis()
            val firstRun = prefs.getLong("first_run", 0L).takeIf { it > 0L }
                ?: now.also { prefs.edit().putLong("first_run", it).apply() }
            return now - firstRun
        }
    }

    fun getTimer(): Timer = SinceFirstRun
}
