/*
 * Lazily created singleton that saves and reads a long timestamp in the default MMKV instance, and
 * returns 0 when none is stored.
 */
package app.activity.lifecycle

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * 默认 MMKV 中时间戳的存取封装
 */
class MmkvStore private constructor() {

    companion object {
        val instance: MmkvStore by lazy { MmkvStore() }
    }

    private val mmkv: MMKV

    init {
        // The result is force-unwrapped, so MMKV must be initialized before instance is first
        // accessed.
        mmkv = MMKV.defaultMMKV()!!
    }

    fun setLastTime(time: Long) {
        val key = ByteStringDecryptor.decryptString(byteArrayOf(), 9)
        mmkv.encode(key, time)
    }

    fun getLastTime(): Long {
        val key = StringDecoder.decode(byteArrayOf(), 55)
        return mmkv.decodeLong(key, 0L)
    }

}
