package app.ads.config

import app.ad.reward.DeviceInfo
import app.bootstrap.SdkManager
import app.json.JsonField

class QueueRequest(
    @field:JsonField("queueNum")
    private val queueNum: String,
    @field:JsonField("session")
    private val session: String
) {
    @JsonField("appid")
    private val appId: String?

    @JsonField("timestamp")
    private val timestamp: String?

    @JsonField("pid")
    private val pid: String


    init {
        val sdkManager = SdkManager
        this.appId = sdkManager.getAppId()
        this.timestamp = System.currentTimeMillis().toString()
        this.pid = sdkManager.getProjectId()
    }

    fun encode(): String {
        val request = DeviceInfo.parseExtras<QueueRequest?>(this)
        return DeviceInfo.sign(request)
    }
}
