package app.api.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

class ApiResponse<T>(
    code: Int = 0,
    message: String? = "",
    status: String = "",
    data: T? = null,
    signature: String = ""
) {
    @SerializedName("code")
    var code: Int = code
        private set

    @SerializedName("message")
    private var message: String? = message

    @SerializedName("status")
    private var status: String = status

    @SerializedName("data")
    var data: T? = data
        private set

    @SerializedName("mT")
    var signature: String = signature
        private set

    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    val isError: Boolean
        get() = code == ERROR_CODE

    val isStatusOk: Boolean
        get() = status == StringDecoder.decode(byteArrayOf(), 164)

    override fun toString(): String =
        buildString {
            append(StringDecoder.decode(byteArrayOf(), 111))
            append(code)
            append(StringDecoder.decode(byteArrayOf(), 131))
            append(message)
            append(StringDecoder.decode(byteArrayOf(), 115))
            append(status)
            append(StringDecoder.decode(byteArrayOf(), 46))
            append(data != null)
            append(ByteStringDecryptor.decrypt(byteArrayOf(), 174))
            append(signature)
            append(StringDecoder.decode(byteArrayOf(), 121))
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResponse<*>) return false

        return code == other.code &&
            message == other.message &&
            status == other.status &&
            data == other.data &&
            signature == other.signature
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val SUCCESS_CODE = 200
        val ERROR_CODE = -1

        fun <T> newResponse(
            code: Int = ERROR_CODE,
            message: String? = ByteStringDecryptor.decrypt(byteArrayOf(), 123)
        ): ApiResponse<T> =
            ApiResponse<T>(code, message)
    }
}
