/*
 * Adds package name and openid to the timestamped base fields, both empty by default.
 */
package app.ad.reward.params

import com.google.gson.annotations.SerializedName

/**
 * 带包名和 openid 的参数
 */
class OpenIdParams : TimedParams() {
    @SerializedName("package")
    var packageName: String = ""

    @SerializedName("openid")
    var openId: String = ""
}
