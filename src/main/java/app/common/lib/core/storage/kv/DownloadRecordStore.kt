package app.common.lib.core.storage.kv

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single
import app.store.local.db.record.dao.EventRecord
import io.reactivex.rxjava3.schedulers.Schedulers
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.oO0Oo0o0_2

/**
 * The app's key-value records (strings kept in an MMKV store of their own): the dao reads and writes them off the main
 * thread, one after another, an absent key reading as an empty string; flags and numbers are read and written at once.
 */
object DownloadRecordStore {

    private val store: MMKV by lazy { MMKV.mmkvWithID("records") }

    class Dao internal constructor() {
        fun put(key: String, value: String): oO0Oo0o0_2<StoreResult> =
            oO0Oo0o0_2.fromCallable { store.encode(key, value); StoreResult(key) }.subscribeOn(Schedulers.single())

        fun get(key: String): oO0Oo0o0_2<String> =
            oO0Oo0o0_2.fromCallable { store.decodeString(key, "") ?: "" }.subscribeOn(Schedulers.single())

        fun save(key: String, value: String) = put(key, value)

        fun load(key: String) = get(key)

        fun query(key: String) = get(key)

        /** The count recorded under a key, or a default record when none was. */
        inner class RecordQuery(private val key: String) {
            fun getOrDefaultAsync(default: DownloadRecord): AsyncValue<DownloadRecord> = async {
                findRecord(key)?.let { DownloadRecord(key, it.count, it.time, 1L) } ?: default
            }
        }

        fun queryAsync(key: String) = RecordQuery(key)

        fun getCountAsync(key: String, defaultValue: Int): AsyncValue<Int> = async { getCount(key, defaultValue) }

        fun setCountAsync(key: String, value: Int): AsyncValue<Int> = async { setCount(key, value); value }

        fun getTimeAsync(key: String, defaultValue: Long): AsyncValue<Long> =
            async { store.decodeLong("$key.time", defaultValue) }

        fun setTimeAsync(key: String, value: Long): AsyncValue<Long> = async { store.encode("$key.time", value); value }

        fun getTime(key: String, defaultValue: Long): oO0Oo0o0_2<Long> =
            oO0Oo0o0_2.fromCallable { store.decodeLong("$key.time", defaultValue) }.subscribeOn(Schedulers.single())

        fun putTime(key: String, value: Long): oO0Oo0o0_2<EventRecord> =
            oO0Oo0o0_2.fromCallable { store.encode("$key.time", value); EventRecord(key, value) }.subscribeOn(Schedulers.single())

        private fun <T : Any> async(block: () -> T): AsyncValue<T> =
            AsyncValue(Single.fromCallable(block).subscribeOn(Schedulers.single()))
    }

    private val dao = Dao()

    val instance: DownloadRecordStore
        get() = this

    @JvmStatic
    fun getDao(): Dao = dao

    /** The call form of [instance] (the property already has getInstance() on the JVM). */
    @JvmName("instanceOf")
    fun getInstance(): DownloadRecordStore = this

    /** The call form `instance()` of [instance]. */
    fun instance(): DownloadRecordStore = this

    /** Writes [value] under [key] off the main thread (as the dao's put). */
    fun store(key: String, value: String): oO0Oo0o0_2<StoreResult> = dao.put(key, value)

    /** Stores a flag at once (as [putBoolean]). */
    fun putSetting(key: String, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun getStore(): Dao = dao

    fun dao(): Dao = dao

    fun recordDao(): Dao = dao

    /** The key of a record made of its parts. */
    fun buildUrl(vararg parts: String): String = parts.joinToString("/")

    /** The count recorded under [key] (see [updateCount]), or [defaultValue]. */
    @JvmStatic
    fun getCount(key: String, defaultValue: Int): Int = store.decodeInt("$key.count", defaultValue)

    @JvmStatic
    fun setCount(key: String, value: Int) = updateCount(key, value)

    fun records(): Dao = dao

    /** Writes [value] under [key] (RedPacketRepository's countdown state). */
    fun queryWithKey(key: String, value: String): oO0Oo0o0_2<StoreResult> = dao.put(key, value)

    /** Reads the value under [key], an absent key reading as an empty string. */
    fun fetch(key: String): oO0Oo0o0_2<String> = dao.get(key)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = store.decodeBool(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = store.encode(key, value)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = store.decodeInt(key, defaultValue)

    /** A count kept under a key, with the time it was last set. */
    class CountRecord(val count: Int, val time: Long)

    /** The count recorded under [key], or null when none was recorded. */
    @JvmStatic
    fun findRecord(key: String): CountRecord? {
        if (!store.containsKey("$key.count")) return null
        return CountRecord(store.decodeInt("$key.count", 0), store.decodeLong("$key.time", 0L))
    }

    /** Records [count] under [key], stamped with the current time. */
    @JvmStatic
    fun updateCount(key: String, count: Int) {
        store.encode("$key.count", count)
        store.encode("$key.time", System.currentTimeMillis())
    }
}
