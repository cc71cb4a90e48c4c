/*
 * Gson model for navigation settings whose JSON keys differ from property names, e.g. lotteUrl
 * fills webUrl.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName

class NavigationConfig {

    @SerializedName("lotteUrl")
    val webUrl: String = ""

    @SerializedName("openDelay")
    var delaySeconds: Int = 0
        private set

    @SerializedName("deepLinkUrl")
    val deepLinkUrl: String = ""
}
