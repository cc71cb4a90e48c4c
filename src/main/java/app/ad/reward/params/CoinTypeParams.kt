/*
 * Adds type, coins, an isDouble flag and a timestamp to the base fields. Even the flag and
 * timestamp are strings, empty by default.
 */
package app.ad.reward.params

import com.google.gson.annotations.SerializedName

/**
 * 金币参数
 */
class CoinTypeParams : BaseParams() {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("coins")
    var coins: String = ""

    @SerializedName("isDouble")
    var isDouble: String = ""

    @SerializedName("timestamp")
    var timestamp: String = ""
}
