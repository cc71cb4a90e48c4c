/*
 * Gson model of a withdrawal reply that carries status, daily and total amounts, a day amount
 * string and an optional history of withdrawal records.
 */
package app.activity

import app.codec.ByteStringDecryptor
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin default for amountDay is computed by calling ByteStringDecryptor.decrypt when the
 * object is built, and history stays null when withdrawHistory is absent.
 */
class WithdrawResponse(
    @SerializedName("res") val result: Int = 0,
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("daily") val daily: Int = 0,
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("amountDay") val amountDay: String = ByteStringDecryptor.decrypt(byteArrayOf(), 167),
    @SerializedName("timestamp") private val timestamp: String? = null,
    @SerializedName("withdrawHistory") val history: List<WithdrawRecord>? = null
) {
    // 提现历史记录
    data class WithdrawRecord(
        @SerializedName("date") val date: String? = null,
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("desc") val desc: String? = null,
        @SerializedName("orderId") private val orderId: String? = null
    )
}
