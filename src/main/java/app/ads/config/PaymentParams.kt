/*
 * Payment request entity where the caller supplies type, userType and amount. The other fields
 * come from the current session and SdkManager when the object is constructed.
 */
package app.ads.config

import app.bootstrap.SdkManager
import app.redpack.session.SessionStore
import com.google.gson.annotations.SerializedName

/**
 * @Description：支付接口请求参数实体
 */
class PaymentParams(
    @SerializedName("type") val type: String,
    @SerializedName("userType") private val userType: String,
    @SerializedName("amount") private val amount: String,
) : RequestBase() {
    /**
     * With no session, userid and apiToken fall back to empty strings rather than null.
     */
    @SerializedName("userid")
    private var userId: String = SessionStore.getSession()?.userId ?: ""

    @SerializedName("apiToken")
    private var apiToken: String = SessionStore.getSession()?.apiToken ?: ""

    @SerializedName("pid")
    private var pid: String = SdkManager.getProjectId()

    @SerializedName("channel")
    private var channel: String = SdkManager.getChannel()

    @SerializedName("packageName")
    private var packageName: String = SdkManager.getPackageName()

    @SerializedName("imei")
    private var imei: String = SdkManager.getDeviceId()

}
