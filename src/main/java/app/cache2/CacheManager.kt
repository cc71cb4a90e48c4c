package app.cache2

import java.util.concurrent.ConcurrentHashMap

/** The app's small named caches, in memory: a put keeps the latest value under its name. */
object CacheManager {

    private val values = ConcurrentHashMap<String, String>()

    /** The wallet's last withdrawn amount. */
    fun putCachedIcon(value: String) {
        values["icon"] = value
    }

    /** Whether the new user's packet award came (the chat home's flag). */
    fun putCachedImage(value: String) {
        values["image"] = value
    }

    /** Each clear drops the value of its cache (B, C, D, E, H, Z: the login page's steps). */
    fun clearCacheB() = clear("b")

    fun clearCacheC() = clear("c")

    fun clearCacheD() = clear("d")

    fun clearCacheE() = clear("e")

    fun clearCacheH() = clear("h")

    fun clearCacheZ() = clear("z")

    /** The popularity page clears V when it opens and K before its ad. */
    fun clearCacheV() = clear("v")

    fun clearCacheK() = clear("k")

    private fun clear(name: String) {
        values.remove(name)
    }
}
