/*
 * Holds the common request fields that Gson writes under the short JSON keys in the annotations.
 * Every field is a non-null string that starts empty.
 */
package app.ad.reward.params

import com.google.gson.annotations.SerializedName

/**
 * 基础参数
 */
open class BaseParams {
    @SerializedName("lsn")
    var lsn: String = ""

    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("prjid")
    var projectId: String = ""

    @SerializedName("imei")
    var imei: String = ""

    @SerializedName("cha")
    var channel: String = ""

    @SerializedName("sign")
    var sign: String = ""
}
