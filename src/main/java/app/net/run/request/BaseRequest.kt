/*
 * Gson serializes these private fields under the annotated keys, together with each subclass's own
 * fields. The setters are the only writers, so any field left unset is sent as an empty string.
 */
package app.net.run.request

import com.google.gson.annotations.SerializedName

/** The fields every withdraw-server request carries: the app's ids, the device and the time (uid). */
open class BaseRequest {
    @SerializedName("appid")
    private var appId: String = ""

    @SerializedName("lsn")
    private var lsn: String = ""

    @SerializedName("pid")
    private var projectId: String = ""

    @SerializedName("did")
    private var deviceId: String = ""

    @SerializedName("cha")
    private var channel: String = ""

    /**
     * The class fills in nothing here; the value is whatever the caller passes to setUid.
     */
    @SerializedName("uid")
    private var uid: String = ""

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun setLsn(lsn: String) {
        this.lsn = lsn
    }

    fun setProjectId(projectId: String) {
        this.projectId = projectId
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    fun setChannel(channel: String) {
        this.channel = channel
    }

    fun setUid(uid: String) {
        this.uid = uid
    }
}
