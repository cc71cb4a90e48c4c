package base.store.rx

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** The app's key-value store (MMKV) read through Rx: each read runs when subscribed. */
class SpStore private constructor() {

    private val store: MMKV by lazy { MMKV.defaultMMKV() }

    fun getInt(key: String, defaultValue: Int): Single<Int> =
        Single.fromCallable { store.decodeInt(key, defaultValue) }

    companion object {
        private val shared by lazy { SpStore() }

        @JvmStatic
        fun getInstance(): SpStore = shared
    }
}

/** An int of the store, 0 when nothing is stored under [key]. */
fun SpStore.readInt(key: String): Single<Int> = getInt(key, 0)
