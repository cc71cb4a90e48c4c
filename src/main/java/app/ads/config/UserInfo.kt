/*
 * Immutable-ish Gson model of a user profile, where every field has a default so partial JSON
 * still parses. Login state and new-user status are derived from the string fields, not from
 * separate flags.
 */
package app.ads.config

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("apiToken") val apiToken: String = "",
    @SerializedName("isNew") private val isNew: String = "",
    @SerializedName("userid") val userId: String = "",
    @SerializedName("openid") var openId: String? = "",
    @SerializedName("nickName") var nickName: String = "",
    @SerializedName("head") var headUrl: String = "",
    @SerializedName("userType") private val userType: String = StringDecoder.decode(byteArrayOf(), 77)
) {
    /**
     * Both the id and the token must be non-empty, so a default-constructed instance reports
     * false.
     */
    fun isLoggedIn(): Boolean {
        return userId.isNotEmpty() && apiToken.isNotEmpty()
    }

    fun isNewUser(): Boolean {
        // The flag is stored as text, and only an exact match with the decoded constant counts as
        // new.
        return isNew == ByteStringDecryptor.decode(byteArrayOf(), 44)
    }

    /**
     * Overrides the data-class text form, interleaving decoded labels with every field, apiToken
     * included.
     */
    override fun toString(): String =
        ByteStringDecryptor.decode(byteArrayOf(), 159) + redTicket +
            StringDecoder.decode(byteArrayOf(), 47) + apiToken +
            StringDecoder.decode(byteArrayOf(), 41) + isNew +
            ByteStringDecryptor.decode(byteArrayOf(), 23) + userId +
            StringDecoder.decode(byteArrayOf(), 236) + openId +
            ByteStringDecryptor.decode(byteArrayOf(), 61) + nickName +
            StringDecoder.decode(byteArrayOf(), 137) + headUrl +
            ByteStringDecryptor.decode(byteArrayOf(), 42) + userType +
            ByteStringDecryptor.decode(byteArrayOf(), 28)
}
