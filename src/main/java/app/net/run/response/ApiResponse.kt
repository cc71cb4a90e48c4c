package app.net.run.response

import com.google.gson.annotations.SerializedName

/** The withdraw server's answer: a code (200 is success), a message and the call's data. */
open class ApiResponse<T> {
    @SerializedName("code")
    private val code: Int = 0

    @SerializedName("message")
    private val msg: String? = null

    @SerializedName("data")
    private val config: T? = null

    fun getCode(): Int = code

    fun getMsg(): String? = msg

    fun getConfig(): T? = config
}
