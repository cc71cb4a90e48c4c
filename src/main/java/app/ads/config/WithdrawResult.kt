package app.ads.config

import com.google.gson.annotations.SerializedName

/**
 * @Description：提现响应实体
 */
data class WithdrawResult(
    @SerializedName("withdrawSucc") val withdrawSucc: Boolean = false,
    @SerializedName("withdrawMessage") val withdrawMessage: String = "",
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("amountList") val amountList: List<DailyTask>? = null,
    @SerializedName("withdrawHistory") val withdrawHistory: List<BillRecord>? = null,
)
