/*
 * Wraps an AdConfig and exposes nine of its nullable string fields as non-null Strings, using an
 * empty string wherever the source value is null. toString joins all nine values into one text.
 */
package ad.config.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * AdConfig 字段的非空包装类
 */
class DeviceInfoWrapper(@JvmField val source: AdConfig) {

    /**
     * Each getter reads the wrapped AdConfig on every access. The wrapper caches nothing of its
     * own.
     */
    val appId: String
        get() = source.appId ?: ""

    val code: String
        get() = source.code ?: ""

    val appKey: String
        get() = source.appKey ?: ""

    val listMsg: String
        get() = source.listMsg ?: ""

    val slotS1: String
        get() = source.slotS1 ?: ""

    val slotT1: String
        get() = source.slotT1 ?: ""

    /**
     * Puts a decoded separator before each of the nine values. It adds literal commas after
     * listMsg and slotT1 and a closing parenthesis at the end. A null field shows as nothing
     * between its separators.
     */
    override fun toString(): String {
        return (StringDecoder.decryptString(byteArrayOf(), 16) + appId +
                ByteStringDecryptor.decryptString(byteArrayOf(), 51) + code +
                StringDecoder.decryptString(byteArrayOf(), 132) + appKey +
                ByteStringDecryptor.decryptString(byteArrayOf(), 229) + listMsg + ","
                + StringDecoder.decryptString(byteArrayOf(), 86) + slotS1 +
                StringDecoder.decryptString(byteArrayOf(), 170) + slotT1 + ","
                + StringDecoder.decryptString(byteArrayOf(), 7) + videoBack +
                StringDecoder.decryptString(byteArrayOf(), 35) + videoBase +
                StringDecoder.decryptString(byteArrayOf(), 159) + relatedMsg + ")")
    }

    val videoBack: String
        get() = source.videoBack ?: ""

    val videoBase: String
        get() = source.videoBase ?: ""

    val relatedMsg: String
        get() = source.relatedMsg ?: ""
}
