package app.cache2

import java.util.concurrent.ConcurrentHashMap

/** The app's small named caches, in memory: a put keeps the latest value under its name. */
object CacheManager {

    private val values = ConcurrentHashMap<String, String>()

    /** The wallet's last withdrawn amount. */
    fun putCachedIcon(value: String) {
        values["icon"] = value
    }
}
