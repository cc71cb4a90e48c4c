/*
 * Keeps a Context, preferring its application Context, and a debug flag for event code to read.
 */
package app.ad.sdk.core.support.event

import android.content.Context

/**
 * 事件管理：保存 Context 与调试开关。
 */
object EventManager {
    var debug: Boolean = false
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
