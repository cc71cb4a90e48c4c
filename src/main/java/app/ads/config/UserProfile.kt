/*
 * Request body carrying head, nickName and openid, plus userid and apiToken read from SessionStore
 * when the object is built.
 */
package app.ads.config

import app.redpack.session.SessionStore
import com.google.gson.annotations.SerializedName

class UserProfile(
    @SerializedName("head") private val head: String,
    @SerializedName("nickName") private val nickName: String,
    @SerializedName("openid") private val openid: String,
) : RequestBase() {
    // Taken from the current session; empty when there is none.
    @SerializedName("userid")
    private val userId: String = SessionStore.getSession()?.userId ?: ""

    /**
     * Read once at construction, so a later session change does not update it.
     */
    @SerializedName("apiToken")
    private val apiToken: String = SessionStore.getSession()?.apiToken ?: ""

}
