/*
 * Carries the app id, a timestamp and the project id for authorization; sign() passes this object
 * through DeviceInfo.parseExtras and signs the result.
 */
package app.ads.config

import app.ad.reward.DeviceInfo
import app.bootstrap.SdkManager
import com.google.gson.annotations.SerializedName

/**
 * @Description：授权参数实体
 */
class AuthParams {
    @SerializedName("appid")
    private var appId: String = SdkManager.getAppId()

    /**
     * Set once when the object is built, so repeated sign() calls on one instance use the same
     * timestamp.
     */
    @SerializedName("timestamp")
    private var timestamp: String = System.currentTimeMillis().toString()

    @SerializedName("pid")
    private var pid: String = SdkManager.getProjectId()

    fun sign(): String {
        return DeviceInfo.sign(DeviceInfo.parseExtras(this))
    }
}
