package app.ads.store

import java.util.concurrent.ConcurrentHashMap

/** Values that one page hands to the next within the running session, by key. */
object AdStore {

    class Session {
        private val values = ConcurrentHashMap<String, Any>()

        fun get(key: String): Any? = values[key]

        fun put(key: String, value: Any) {
            values[key] = value
        }
    }

    private val current = Session()

    @JvmStatic
    fun session(): Session = current
}
