/*
 * Gson model of a withdrawal list reply: status fields plus a data list that may be null.
 */
package app.activity

import com.google.gson.annotations.SerializedName

class WithdrawListResponse(
    @SerializedName("res") val result: Int = 0,
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val items: List<WithdrawItem>? = null,
    @SerializedName("timestamp") private val timestamp: String? = null
) {
    /**
     * Item values stay as raw strings and default to empty ones when built in Kotlin without
     * arguments.
     */
    open class WithdrawItem(
        @SerializedName("money") val money: String = "",
        @SerializedName("coins") val coins: String = "",
        @SerializedName("times") private val times: String = ""
    )
}
