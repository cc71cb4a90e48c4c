/*
 * Generic Gson-mapped wrapper for a server reply, holding a status code, a message and an optional
 * list payload.
 */
package app.ads.config

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

open class ApiResponse<T> {
    @SerializedName("code") var code: Int = 0
    @SerializedName("message") var message: String = ""
    @SerializedName("data") var data: List<T>? = null

    /**
     * Returns true for an empty list too; it only checks for null.
     */
    fun hasData(): Boolean = data != null

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 238) + code +
            ByteStringDecryptor.decode(byteArrayOf(), 97) + message +
            StringDecoder.decode(byteArrayOf(), 227) + data + ")"

    /**
     * Only code 200 counts as success, so the default 0 means failure.
     */
    val isOk: Boolean
        get() = code == 200
}
