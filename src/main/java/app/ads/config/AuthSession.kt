/*
 * Request payload that copies the stored session's user id and API token when it is constructed.
 */
package app.ads.config

import app.redpack.session.SessionStore
import com.google.gson.annotations.SerializedName

class AuthSession : RequestBase() {

  @SerializedName("userid")
  private var userId: String? = null

  @SerializedName("apiToken")
  private var apiToken: String? = null

  init {
    // A missing session or field becomes an empty string, not null.
    this.userId = SessionStore.getSession()?.userId ?: ""
    this.apiToken = SessionStore.getSession()?.apiToken ?: ""

  }
}
