/*
 * Builds a queue request that carries a queue number and a session, plus an app id, timestamp and
 * project id read from SdkManager at construction. encode turns the object into a signed string
 * through DeviceInfo.
 */
package app.ads.config

import app.ad.reward.DeviceInfo
import app.bootstrap.SdkManager
import com.google.gson.annotations.SerializedName

class QueueRequest(
    @field:SerializedName("queueNum")
    private val queueNum: String,
    @field:SerializedName("session")
    private val session: String
) {
    @SerializedName("appid")
    private val appId: String?

    @SerializedName("timestamp")
    private val timestamp: String?

    @SerializedName("pid")
    private val pid: String


    init {
        val sdkManager = SdkManager
        this.appId = sdkManager.getAppId()
        // The timestamp is fixed when the object is built, not when encode runs.
        this.timestamp = System.currentTimeMillis().toString()
        this.pid = sdkManager.getProjectId()
    }

    fun encode(): String {
        val request = DeviceInfo.parseExtras<QueueRequest?>(this)
        return DeviceInfo.sign(request)
    }
}
