package app.activity

import app.serialization.FieldAlias
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class ApiResponse2  {


    data class ResponseData(
            @FieldAlias("amount")
            var amount: String? = null,
            @FieldAlias("step1")
            var step1: Int? = null,
            @FieldAlias("step2")
            var step2: Int? = null,
            @FieldAlias("step3")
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
    @FieldAlias("code")
    var code = 0

    /**
     * 响应数据
     */
    @FieldAlias("data")
    var data: ResponseData?=null

    /**
     * 时间
     */
    @FieldAlias("timestamp")
    var timestamp: String? = null

    /**
     * 描述
     */
    @FieldAlias("message")
    var message = ""

}
