/*
 * Singleton over the default MMKV instance holding two persisted Int values, count and total,
 * keyed by TextTable and read as 0 when unset.
 */
package app.cache.store

import app.text.TextTable
import com.tencent.mmkv.MMKV

class KvStore private constructor() {

    private val store: MMKV = MMKV.defaultMMKV()

    var count: Int
        get() = store.decodeInt(TextTable.countKey(), 0)
        set(value) { store.encode(TextTable.countKey(), value) }

    var total: Int
        get() = store.decodeInt(TextTable.totalKey(), 0)
        set(value) { store.encode(TextTable.totalKey(), value) }

    companion object {
        val instance: KvStore by lazy { KvStore() }
    }
}
