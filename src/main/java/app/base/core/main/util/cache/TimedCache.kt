package app.base.core.main.util.cache

/** Keeps one value for a time: [get] gives it until [ttlMillis] after its [put], then null. */
class TimedCache<T>(private val ttlMillis: Long) {

    private var value: T? = null
    private var storedAt = 0L

    @Synchronized
    fun get(): T? {
        if (value != null && System.currentTimeMillis() - storedAt >= ttlMillis) {
            value = null
        }
        return value
    }

    @Synchronized
    fun put(value: T) {
        this.value = value
        storedAt = System.currentTimeMillis()
    }
}
