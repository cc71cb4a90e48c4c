package app.common.lib.core.storage.kv

/** A count kept in the record store under [key]: the count, when it was set, and whether it was set at all ([getFlag] is 0 when not). */
class DownloadRecord(val key: String, private val count: Int = 0, private val timestamp: Long = 0L, private val flag: Long = 0L) {

    fun getCount(): Int = count

    fun getTimestamp(): Long = timestamp

    fun getFlag(): Long = flag
}
