/*
 * Hands out numeric string ids, stores them in intents, and remembers the ten most recent ones so
 * a repeated id can be detected. A LinkedList keeps newest-first order for eviction, while a
 * HashSet gives fast membership checks. Both are changed together under the set's lock.
 * consumeIdFromIntent reads an id, checks it with isUnseen, then records it with rememberId.
 */
package app.ui.tabs.state

import android.content.Intent
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

object RecentIdCache {
    private val recentIdSet = HashSet<String>(32)
    private val recentIds = LinkedList<String>()
    private const val MAX_RECENT_IDS = 0xa

    private val lazyIdCounter = lazy {
        // The seed is the current time modulo 0xffff, so it lies in 0..65534. For example, 200000
        // ms gives 3395, and the first id is then "3396".
        val seed = (System.currentTimeMillis() % 0xffff).toInt()
        AtomicInteger(seed)
    }
    private val idCounter: AtomicInteger by lazyIdCounter
    private val logger: Logger.AdLoader
        get() = Logger.scanStorage(StringDecoder.decode(byteArrayOf(), 113))

    init {
        ByteStringDecryptor.decryptString(byteArrayOf(), 50)
        StringDecoder.decode(byteArrayOf(), 251)
    }

    fun nextId(): String {
        return idCounter.incrementAndGet().toString()
    }

    fun getIdExtra(intent: Intent): String {
        return intent.getStringExtra(ByteStringDecryptor.decryptString(byteArrayOf(), 64)) ?: ""
    }

    // Keeps only the newest MAX_RECENT_IDS ids.
    fun rememberId(id: String) {
        if (id.isEmpty()) return
        synchronized(recentIdSet) {
            recentIds.addFirst(id)
            recentIdSet.add(id)
        }
        logger.log(StringDecoder.decode(byteArrayOf(), 208) + id)
        // Oldest ids leave from the tail. With ten stored, adding an eleventh drops the one added
        // first from both the list and the set.
        if (recentIds.size > MAX_RECENT_IDS) {
            synchronized(recentIdSet) {
                while (recentIds.size > MAX_RECENT_IDS) {
                    recentIds.pollLast()?.also { recentIdSet.remove(it) }
                }
            }
        }
    }

    fun isUnseen(id: String): Boolean {
        if (id.isEmpty()) return false
        val result = id !in recentIdSet
        logger.log(
            ByteStringDecryptor.decryptString(byteArrayOf(), 92) + result +
                StringDecoder.decode(byteArrayOf(), 27) + id
        )
        return result
    }

    fun assignIdToIntent(intent: Intent): String {
        val id = nextId()
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 205), id)
        return id
    }

    fun consumeIdFromIntent(intent: Intent): String {
        val id = getIdExtra(intent).let {
            if (it.isEmpty()) {
                return ByteStringDecryptor.decryptString(byteArrayOf(), 245)
            }
            // A non-empty id already in the recent set yields an empty result and is not
            // remembered again.
            if (!isUnseen(it)) {
                return ""
            }
            it
        }
        rememberId(id)
        return id
    }
}
