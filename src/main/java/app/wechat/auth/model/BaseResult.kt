/*
 * Carries the errcode and errmsg JSON fields that response models such as OAuthToken inherit
 * through Gson.
 */
package app.wechat.auth.model

import com.google.gson.annotations.SerializedName

open class BaseResult(
    @field:SerializedName("errcode") private val errCode: Int? = 0,
    @field:SerializedName("errmsg") val errMsg: String? = ""
)
