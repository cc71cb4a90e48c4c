/*
 * A process-wide singleton: both flags can be turned on but never back off, and each init call
 * replaces any context held before.
 */
package app.debug.tools.kit.core

import android.content.Context

/**
 * 调试工具：日志与调试模式开关。
 */
object DebugKit {
    var logOpen: Boolean = false
        private set
    var debugOpen: Boolean = false
        private set
    var context: Context? = null
        private set

    fun openLog() {
        logOpen = true
    }

    fun openDebug() {
        debugOpen = true
    }

    fun init(context: Context) {
        this.context = context
    }
}
