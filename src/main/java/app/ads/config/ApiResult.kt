/*
 * Holds a decoded response as a status code, a nullable payload of type T and a message, each
 * bound to its JSON key for Gson.
 */
package app.ads.config

import app.codec.ByteStringDecoder
import app.codec.ByteStringDecryptor
import com.google.gson.annotations.SerializedName

open class ApiResult<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("data")
    var data: T? = null

    @SerializedName("message")
    var message: String = ""

    fun hasData(): Boolean {
        return data != null
    }

    /**
     * Only code 200 counts as success, so the default 0 of an unfilled response reads as not OK.
     */
    val isOk: Boolean
        get() = code == 200

    override fun toString(): String {
        return ByteStringDecryptor.decrypt(byteArrayOf(), 100) + code +
                ByteStringDecoder.decrypt(byteArrayOf(), 139) + message +
                ByteStringDecryptor.decrypt(byteArrayOf(), 93) + data + ")"
    }
}
