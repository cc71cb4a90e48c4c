/*
 * Maps a JSON response carrying OAuth token data and user profile fields onto nullable properties
 * through Gson's SerializedName keys, inheriting errcode and errmsg from BaseResult. equals and
 * hashCode use the same fourteen declared properties and leave the inherited error fields out, so
 * two results differing only in errmsg compare equal and hash alike. toString joins every
 * property, in declaration order, between separator strings returned by the codec helpers. All
 * properties are mutable, so a token used as a hash key must not be changed while stored.
 */
package app.wechat.auth.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; an
 * instance built through it keeps these defaults for keys absent from the JSON, for example sex
 * stays 1.
 */
class OAuthToken(
    @field:SerializedName("access_token")
    var accessToken: String? = "",

    @field:SerializedName("expires_in")
    var expiresIn: Int? = 0,

    @field:SerializedName("refresh_token")
    var refreshToken: String? = "",

    @field:SerializedName("openid")
    var openId: String? = "",

    @field:SerializedName("scope")
    var scope: String? = "",

    @field:SerializedName("unionid")
    var unionId: String? = "",

    @field:SerializedName("nickname")
    var nickname: String? = "",

    @field:SerializedName("sex")
    var sex: Int? = 1,

    @field:SerializedName("headimgurl")
    var headImgUrl: String? = "",

    @field:SerializedName("province")
    var province: String? = "",

    @field:SerializedName("city")
    var city: String? = "",

    @field:SerializedName("country")
    var country: String? = "",

    @field:SerializedName("createdTime")
    var createdTime: Long = 0L,

    @field:SerializedName("updateTime")
    var updateTime: Long = 0L
) : BaseResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin == is null-safe here, so two null values match, while a null and an empty string
        // do not.
        if (other is OAuthToken) {
            return accessToken == other.accessToken &&
                    expiresIn == other.expiresIn &&
                    refreshToken == other.refreshToken &&
                    openId == other.openId &&
                    scope == other.scope &&
                    unionId == other.unionId &&
                    nickname == other.nickname &&
                    sex == other.sex &&
                    headImgUrl == other.headImgUrl &&
                    province == other.province &&
                    city == other.city &&
                    country == other.country &&
                    createdTime == other.createdTime &&
                    updateTime == other.updateTime
        }
        // Any object that is not an OAuthToken, including null, is unequal.
        return false
    }

    override fun hashCode(): Int {
        // Nullable properties go through Kotlin's Any?.hashCode(), which gives 0 for null, so a
        // null accessToken starts result at 0; each later step computes 31 * result + that
        // property's hash.
        var result = accessToken.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + openId.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + unionId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + headImgUrl.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Each codec call supplies the separator text placed before the following property value,
        // and only the values themselves come from this object.
        return StringDecoder.decryptString(byteArrayOf(), 239) + accessToken + StringDecoder.decryptString(byteArrayOf(), 154) + expiresIn + StringDecoder.decryptString(byteArrayOf(), 135) + refreshToken + StringDecoder.decryptString(byteArrayOf(), 247) + openId + StringDecoder.decryptString(byteArrayOf(), 136) + scope + ByteStringDecryptor.decryptString(byteArrayOf(), 57) + unionId + StringDecoder.decryptString(byteArrayOf(), 198) + nickname + StringDecoder.decryptString(byteArrayOf(), 55) + sex + StringDecoder.decryptString(byteArrayOf(), 168) + headImgUrl + StringDecoder.decryptString(byteArrayOf(), 176) + province + StringDecoder.decryptString(byteArrayOf(), 48) + city + StringDecoder.decryptString(byteArrayOf(), 158) + country + ByteStringDecryptor.decryptString(byteArrayOf(), 8) + createdTime + ByteStringDecryptor.decryptString(byteArrayOf(), 158) + updateTime + StringDecoder.decryptString(byteArrayOf(), 208)
    }
}
