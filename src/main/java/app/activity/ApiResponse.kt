/*
 * Gson model of a server reply. Each field is filled from the JSON key in its annotation, and keys
 * missing from the reply keep the declared defaults.
 */
package app.activity

import com.google.gson.annotations.SerializedName

class ApiResponse {
    @SerializedName("videoDaily")
    val videoDaily: String? = null

    @SerializedName("res")
    private val res: Int = 0

    @SerializedName("code")
    val code: Int = 0

    @SerializedName("data")
    private val data: List<Any>? = null

    @SerializedName("timestamp")
    private val timestamp: String? = null

    @SerializedName("message")
    val message: String = ""
}
