/*
 * Reads and writes single int, long and boolean values in the default MMKV instance through one
 * shared, lazily created object. Every accessor computes its key by calling one of two decoders
 * with a fixed number, then hands key and value straight to MMKV. Nothing is cached here, so each
 * call reads or writes storage directly, and getters fall back to a default when the key has no
 * stored value.
 */
package app.messages.sender

import com.tencent.mmkv.MMKV
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

// Values kept in the default MMKV instance; the keys are decoded at runtime.
class SettingsStore private constructor() {

    /**
     * Obtained in the constructor, so MMKV must already be initialized when instance is first
     * read; otherwise creating the singleton fails.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun getFirstInt(): Int {
        var bArr = byteArrayOf()
        // A missing key yields 0, which callers cannot tell apart from a stored 0.
        return mmkv.decodeInt(ByteStringDecryptor.decryptString(bArr, 4), 0)
    }

    fun getSecondInt(): Int {
        var bArr = byteArrayOf()
        return mmkv.decodeInt(ByteStringDecryptor.decryptString(bArr, 197), 0)
    }

    fun getFirstLong(): Long {
        var bArr = byteArrayOf()
        return mmkv.decodeLong(StringDecoder.decodeString(bArr, 222), 0)
    }

    fun getTimestamp(): Long {
        var bArr = byteArrayOf()
        // Unlike the other getters, the fallback is the current time, so with nothing stored two
        // calls made a second apart return values about 1000 apart.
        return mmkv.decodeLong(ByteStringDecryptor.decryptString(bArr, 111), System.currentTimeMillis())
    }

    fun setFirstInt(firstInt: Int) {
        var bArr = byteArrayOf()
        mmkv.encode(ByteStringDecryptor.decryptString(bArr, 77), firstInt)
    }

    fun getFirstFlag(): Boolean {
        var bArr = byteArrayOf()
        return mmkv.decodeBool(ByteStringDecryptor.decryptString(bArr, 241), false)
    }

    fun getSecondFlag(): Boolean {
        var bArr = byteArrayOf()
        return mmkv.decodeBool(StringDecoder.decodeString(bArr, 154), false)
    }

    fun setSecondInt(secondInt: Int) {
        var bArr = byteArrayOf()
        mmkv.encode(StringDecoder.decodeString(bArr, 32), secondInt)
    }

    fun setThirdInt(thirdInt: Int) {
        var bArr = byteArrayOf()
        mmkv.encode(ByteStringDecryptor.decryptString(bArr, 231), thirdInt)
    }

    fun setFirstLong(firstLong: Long) {
        var bArr = byteArrayOf()
        mmkv.encode(ByteStringDecryptor.decryptString(bArr, 220), firstLong)
    }

    fun setFourthInt(fourthInt: Int) {
        var bArr = byteArrayOf()
        mmkv.encode(ByteStringDecryptor.decryptString(bArr, 38), fourthInt)
    }

    fun getThirdInt(): Int {
        var bArr = byteArrayOf()
        return mmkv.decodeInt(StringDecoder.decodeString(bArr, 76), 0)
    }

    fun setFirstFlag(firstFlag: Boolean) {
        var bArr = byteArrayOf()
        mmkv.encode(StringDecoder.decodeString(bArr, 140), firstFlag)
    }

    fun setSecondLong(secondLong: Long) {
        var bArr = byteArrayOf()
        mmkv.encode(StringDecoder.decodeString(bArr, 160), secondLong)
    }

    fun setSecondFlag(secondFlag: Boolean) {
        var bArr = byteArrayOf()
        mmkv.encode(StringDecoder.decodeString(bArr, 111), secondFlag)
    }

    fun getFourthInt(): Int {
        var bArr = byteArrayOf()
        return mmkv.decodeInt(StringDecoder.decodeString(bArr, 120), 0)
    }

    companion object {
        /**
         * by lazy uses synchronized initialization by default, so concurrent first reads still
         * build a single store.
         */
        val instance: SettingsStore by lazy { SettingsStore() }
    }
}
