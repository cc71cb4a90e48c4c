/*
 * Adds a string timestamp to the base fields, and EcpmParams and OpenIdParams extend it.
 */
package app.ad.reward.params

import com.google.gson.annotations.SerializedName

/**
 * 基础时间参数
 */
open class TimedParams : BaseParams() {
    @SerializedName("timestamp")
    var timestamp: String = ""
}
