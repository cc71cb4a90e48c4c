/*
 * Writes debug and error lines to Logcat under one fixed tag.
 */
package app.core.log

import android.util.Log

/**
 * 应用日志：统一的标签，错误与调试输出。
 */
object Logger {
    private const val TAG = "app"

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun logError(msg: String) {
        Log.e(TAG, msg)
    }
}
