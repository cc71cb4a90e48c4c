package app.redpack.model.data.core.entity

import app.ad.reward.DeviceInfo
import app.bootstrap.SdkManager
import com.google.gson.annotations.SerializedName

/**
 * The red-pack message server's plain request (the session list asks with it): the app's id, the time
 * and the project id, signed into one `value` as [app.ads.config.QueueRequest] is.
 */
class ListUtils {
    @SerializedName("appid")
    private val appId: String? = SdkManager.getAppId()

    @SerializedName("timestamp")
    private val timestamp: String = System.currentTimeMillis().toString()

    @SerializedName("pid")
    private val pid: String = SdkManager.getProjectId()

    fun build(): String = DeviceInfo.sign(DeviceInfo.parseExtras(this))
}
