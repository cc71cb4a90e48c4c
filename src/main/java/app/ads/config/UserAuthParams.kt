/*
 * Request entity that sends the project id plus the session's user id and API token, each read
 * once when the object is constructed.
 */
package app.ads.config

import app.bootstrap.SdkManager
import app.redpack.session.SessionStore
import com.google.gson.annotations.SerializedName

/**
 * @Description：用户授权参数实体
 */
class UserAuthParams : RequestBase() {


    @SerializedName("pid")
    private var pid: String = SdkManager.getProjectId()

    /**
     * Empty string when no session is stored.
     */
    @SerializedName("userid")
    private var userId: String = SessionStore.getSession()?.userId ?: ""

    @SerializedName("apiToken")
    private var apiToken: String = SessionStore.getSession()?.apiToken ?: ""
}
