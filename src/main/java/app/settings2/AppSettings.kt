/*
 * Keeps app flags and counters in the default MMKV store behind a lazily created singleton; each
 * property reads or writes one value under a decoded key, and reads default to false or zero when
 * the key is absent.
 */
package app.settings2

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.tencent.mmkv.MMKV

class AppSettings private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val lazyInstance: Lazy<AppSettings> = lazy { AppSettings() }
        val instance: AppSettings get() = lazyInstance.value
    }

    /**
     * Fetched once per instance, so MMKV must already be initialized before the first access to
     * instance.
     */
    private val store: MMKV = MMKV.defaultMMKV()

    var flagOne: Boolean
        get() = store.decodeBool(ByteStringDecryptor.decryptString(byteArrayOf(), 59), false)
        set(value) {
            store.encode(ByteStringDecryptor.decryptString(byteArrayOf(), 226), value)
        }

    var flagTwo: Boolean
        get() = store.decodeBool(StringDecoder.decode(byteArrayOf(), 30), false)
        set(value) {
            store.encode(StringDecoder.decode(byteArrayOf(), 85), value)
        }

    var counterA: Long
        get() = store.decodeLong(ByteStringDecryptor.decryptString(byteArrayOf(), 86), 0L)
        set(value) {
            store.encode(StringDecoder.decode(byteArrayOf(), 126), value)
        }

    /**
     * Read-only here: no setter in this class writes it.
     */
    val counterB: Long
        get() = store.decodeLong(StringDecoder.decode(byteArrayOf(), 107), 0L)

    val counterC: Long
        get() = store.decodeLong(StringDecoder.decode(byteArrayOf(), 147), 0L)

    var counterD: Long
        get() = store.decodeLong(StringDecoder.decode(byteArrayOf(), 70), 0L)
        set(value) {
            store.encode(ByteStringDecryptor.decryptString(byteArrayOf(), 199), value)
        }

    /**
     * Write-only: this class has no matching getter.
     */
    fun setCounterF(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 16), value)
    }

    fun setCounterG(value: Long) {
        store.encode(ByteStringDecryptor.decryptString(byteArrayOf(), 178), value)
    }

    /**
     * Read-only, and 0 when the key was never written.
     */
    val counterE: Long
        get() = store.decodeLong(ByteStringDecryptor.decryptString(byteArrayOf(), 166), 0L)

    /** Hours still to wait before the live-wallpaper prompt may be shown (0: it may be shown now). */
    fun getWallpaperCallWaitHour(): Int = store.decodeInt("wallpaper_call_wait_hour", 0)
}
