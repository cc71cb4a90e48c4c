/*
 * Adds coin amount, package name and openid to the base fields, all strings starting empty.
 */
package app.ad.reward.params

import com.google.gson.annotations.SerializedName

/**
 * 带金币、包名和 openid 的参数
 */
class CoinParams : BaseParams() {
    @SerializedName("coins")
    var coins: String = ""

    @SerializedName("package")
    var packageName: String = ""

    @SerializedName("openid")
    var openId: String = ""
}
