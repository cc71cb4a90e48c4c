/*
 * Builds an ad request body that Gson serializes under the keys shown. The caller supplies only
 * ecpm and scene; the remaining fields are filled from SDK and session state when the object is
 * constructed.
 */
package app.ads.config

import app.redpack.session.SessionStore
import app.bootstrap.SdkManager
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

class AdInfo(ecpm: String, scene: String) : RequestBase() {
    @SerializedName("ecpm")
    private var ecpm: String
    @SerializedName("scene")
    private var scene: String
    @SerializedName("pid")
    private var placementId: String
    @SerializedName("userid")
    private var userId: String
    @SerializedName("apiToken")
    private var apiToken: String
    @SerializedName("isvideo")
    private var isVideo: String

    init {
        this.ecpm = ecpm
        this.scene = scene
        this.placementId = SdkManager.getProjectId()
        // Without a session, both the user id and the token fall back to empty strings rather than
        // null.
        userId = SessionStore.getSession()?.userId ?: ""
        apiToken = SessionStore.getSession()?.apiToken ?: ""
        isVideo = StringDecoder.decode(byteArrayOf(), 89)
    }
}
