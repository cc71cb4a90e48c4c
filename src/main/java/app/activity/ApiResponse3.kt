/*
 * Generic response envelope that Gson maps from the JSON keys res, code, message, data and
 * timestamp, with the payload typed by T.
 */
package app.activity

import com.google.gson.annotations.SerializedName

class ApiResponse3<T>(
    @SerializedName("res") val result: Int = 0,
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: T? = null,
    @SerializedName("timestamp") private val timestamp: String? = null
)
