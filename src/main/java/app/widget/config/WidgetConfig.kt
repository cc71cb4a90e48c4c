/*
 * Holds the widget refresh interval in a single, lazily created, process-wide instance.
 */
package app.widget.config

class WidgetConfig {
    // 小组件数据更新周期（单位：毫秒，默认 10 分钟）
    val updateIntervalMillis: Long = 10 * 60 * 1000L

    companion object {
        private val lazy = lazy { WidgetConfig() }

        fun getInstance(): WidgetConfig = lazy.value
    }
}
