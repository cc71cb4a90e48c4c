package app.ads.config

import com.google.gson.annotations.SerializedName

data class AwardInfo(
    @SerializedName("awardType") val awardType: String = "",
    @SerializedName("award") val award: String = "",
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("redDesc") val redDesc: String = "",
    @SerializedName("exchange") val exchange: String = ""
) {
    /** The amount awarded (the red-packet page's names). */
    fun title(): String = award

    /** The red-ticket balance after the award. */
    fun count(): Int = redTicket

    /** The award's description. */
    fun conversationId(): String = redDesc
}
