/*
 * Keeps the wall-clock time of the first start() call; later calls change nothing, and startTime
 * stays 0 until then.
 */
package com.tz.gg.kits

import android.util.Log

/**
 * 日志助手：启动后记录一次启动时间。
 */
class LogHelper private constructor() {

    companion object {
        val instance: LogHelper by lazy { LogHelper() }
    }

    var startTime: Long = 0L
        private set

    fun start() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
            Log.i("LogHelper", "start $startTime")
        }
    }
}
