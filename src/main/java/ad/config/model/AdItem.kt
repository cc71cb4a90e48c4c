/*
 * Holds one ad item bound by Gson names. model defaults to a decoded value on each construction,
 * and the companion init decodes three more values when the class initializes.
 */
package ad.config.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 广告子项配置 Bean
 */
class AdItem {
    
    // ==================== 配置字段 ====================
    
    @SerializedName("dpId")
    val dpId: String = ""
    
    @SerializedName("url")
    private val url: String = ""
    
    @SerializedName("taskid")
    private val taskId: String = ""
    
    @SerializedName("model")
    val model: String = StringDecoder.decode(byteArrayOf(-101), 171)
    
    // ==================== 静态初始化 ====================
    
    companion object {
        init {
            // 解码结果未被使用
            ByteStringDecryptor.decode(byteArrayOf(), 7)
            ByteStringDecryptor.decode(byteArrayOf(), 64)
            StringDecoder.decode(byteArrayOf(-5), 201)
        }
    }
}
