package app.ads.config

import com.google.gson.annotations.SerializedName

data class AwardInfo(
    @SerializedName("awardType") val awardType: String = "",
    @SerializedName("award") val award: String = "",
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("redDesc") val redDesc: String = "",
    @SerializedName("exchange") val exchange: String = ""
)
