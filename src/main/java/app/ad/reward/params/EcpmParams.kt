/*
 * Adds a string ECPM value to the timestamped base fields.
 */
package app.ad.reward.params

import com.google.gson.annotations.SerializedName

/**
 * 带 ECPM 的参数
 */
class EcpmParams : TimedParams() {
    @SerializedName("ecpm")
    var ecpm: String = ""
}
