/*
 * Counts app launches: each start call raises a stored counter in the launch_record preferences
 * and saves the current time beside it, through a single lazily built instance.
 */
package app.ad.sdk.service.launch.task

import android.content.Context
import app.ad.sdk.core.manager.holder.context.AppContext

/**
 * 启动记录：每次启动累计次数并记下时间。
 */
class LaunchService private constructor() {

    companion object {
        private val lazyInstance: LaunchService by lazy { LaunchService() }

        @JvmStatic
        fun getInstance(): LaunchService = lazyInstance
    }

    fun start() {
        val prefs = AppContext.get().getSharedPreferences("launch_record", Context.MODE_PRIVATE)
        val countKey = "launch_count"
        val timeKey = "launch_time"
        // A missing count reads as 0, so the first start stores 1; apply changes memory at once
        // and writes to disk in the background.
        prefs.edit()
            .putInt(countKey, prefs.getInt(countKey, 0) + 1)
            .putLong(timeKey, System.currentTimeMillis())
            .apply()
    }
}
