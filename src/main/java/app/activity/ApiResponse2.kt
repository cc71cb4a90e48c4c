/*
 * Models a JSON response envelope that Gson maps by the serialized names: a numeric code, an
 * optional ResponseData payload with an amount string and three step values, a timestamp string
 * and a message.
 */
package app.activity

import com.google.gson.annotations.SerializedName
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class ApiResponse2  {


    /**
     * Every constructor parameter has a default, so a no-argument constructor exists and keys
     * absent from the JSON stay null.
     */
    data class ResponseData(
            @SerializedName("amount")
            var amount: String? = null,
            @SerializedName("step1")
            var step1: Int? = null,
            @SerializedName("step2")
            var step2: Int? = null,
            @SerializedName("step3")
            var step3: Int? = null
    ) {
        override fun toString(): String {
            return ByteStringDecryptor.decode(byteArrayOf(), 244) + amount +
                    StringDecoder.decode(byteArrayOf(), 150) + step1 +
                    ByteStringDecryptor.decode(byteArrayOf(), 45) + step2 +
                    StringDecoder.decode(byteArrayOf(), 173) + step3 +
                    StringDecoder.decode(byteArrayOf(), 164)
        }
    }


    /**
     * 状态码
     */
    @SerializedName("code")
    var code = 0

    /**
     * 响应数据
     */
    @SerializedName("data")
    var data: ResponseData?=null

    /**
     * 时间
     */
    @SerializedName("timestamp")
    var timestamp: String? = null

    /**
     * 描述
     */
    @SerializedName("message")
    var message = ""

}
