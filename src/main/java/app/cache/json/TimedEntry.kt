/*
 * Holds an epoch-millisecond timestamp that only refresh can reset to the current time.
 */
package app.cache.json

open class TimedEntry(timestamp: Long = System.currentTimeMillis()) {
    // 数据timestamp
    var timestamp: Long = timestamp
        private set

    // 刷新时间戳
    open fun refresh() {
        timestamp = System.currentTimeMillis()
    }
}
