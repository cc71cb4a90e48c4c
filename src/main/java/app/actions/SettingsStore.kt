/*
 * Persists a few settings in the default MMKV store behind one shared instance. Each accessor
 * builds its key at call time through a decryptString call, then reads or writes one typed value.
 * String reads return an empty string when nothing is stored.
 */
package app.actions

import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {

    companion object {
        /**
         * Built on the first get() call; lazy synchronizes that creation by default.
         */
        private val instance by lazy { SettingsStore() }
        fun get() = instance
    }

    private val store = MMKV.defaultMMKV()

    var label: String?
        get() = store.decodeString(app.codec.StringDecoder.decryptString(byteArrayOf(), 34), "")
        set(value) {
            store.encode(app.codec.StringDecoder.decryptString(byteArrayOf(), 219), value)
        }

    var name: String?
        get() = store.decodeString(app.codec.ByteStringDecryptor.decryptString(byteArrayOf(), 193), "")
        set(value) {
            store.encode(app.codec.StringDecoder.decryptString(byteArrayOf(), 166), value)
        }

    fun setEnabled(value: Boolean) {
        store.encode(app.codec.ByteStringDecryptor.decryptString(byteArrayOf(), 98), value)
    }

    fun setIndex(value: Int) {
        store.encode(app.codec.ByteStringDecryptor.decryptString(byteArrayOf(), 22), value)
    }

    fun setCounter(value: Int) {
        store.encode(app.codec.ByteStringDecryptor.decryptString(byteArrayOf(), 233), value)
    }
}
