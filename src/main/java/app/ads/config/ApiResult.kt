package app.ads.config

import app.codec.ByteStringDecoder
import app.codec.ByteStringDecryptor
import app.json.JsonField

open class ApiResult<T> {
    @JsonField("code")
    var code: Int = 0

    @JsonField("data")
    var data: T? = null

    @JsonField("message")
    var message: String = ""

    fun hasData(): Boolean {
        return data != null
    }

    val isOk: Boolean
        get() = code == 200

    override fun toString(): String {
        return ByteStringDecryptor.decrypt(byteArrayOf(), 100) + code +
                ByteStringDecoder.decrypt(byteArrayOf(), 139) + message +
                ByteStringDecryptor.decrypt(byteArrayOf(), 93) + data + ")"
    }
}
