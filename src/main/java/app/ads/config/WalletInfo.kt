package app.ads.config

import com.google.gson.annotations.SerializedName

/**
 * @Description：钱包信息响应实体
 */
data class WalletInfo(
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("redDesc") val redDesc: String = "",
    @SerializedName("amountList") val amountList: List<DailyTask>? = null,
    @SerializedName("withdrawHistory") val withdrawHistory: List<BillRecord>? = null,
    @SerializedName("exchange") val exchange: Double = 0.0,
)
