/*
 * Holds the ad configuration: nested platform credentials, slot strings, and raw string fields
 * that derived properties convert to ints and booleans with fixed fallbacks. The raw news fields
 * start from decoder results when an instance is constructed, and Gson-bound names may replace
 * them. sdkType is the only raw field with a setter, and isSdkTypeOne and isSdkTypeTwo compare it
 * with decoded constants on each read.
 */
package ad.config.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.share.model.AppInfo.AppCredential
import app.share.model.AppInfo.AppIdHolder
import com.google.gson.annotations.SerializedName

/**
 * 广告配置 Bean
 */
class AdConfig {
    
    // ==================== 广告平台配置（嵌套结构） ====================
    
    @SerializedName("tt")
    val ttAd: AppIdHolder? = null
    
    @SerializedName("baidu")
    val baiduAd: AppCredential? = null
    
    // ==================== 广告位配置 ====================
    
    @FieldKey("s1")
    val slotS1: String = ""
    
    @FieldKey("t1")
    val slotT1: String = ""
    
    // ==================== 广告SDK和时间间隔，字体配置 ====================
    
    @SerializedName("sdkType")
    private var sdkType: String = ""
    
    @SerializedName("useNewsAd")
    private var useNewsAd: String = ByteStringDecryptor.decode(byteArrayOf(), 81)
    
    @SerializedName("newsFirstAd")
    private var newsFirstAdRaw: String = StringDecoder.decode(byteArrayOf(), 211)
    
    @SerializedName("newsAdInterval")
    private var newsAdIntervalRaw: String = StringDecoder.decode(byteArrayOf(), 203)
    
    @SerializedName("newsFont")
    private var newsFontRaw: String = StringDecoder.decode(byteArrayOf(), 1)
    
    // ==================== 其他配置项 ====================
    
    @SerializedName("video_back")
    val videoBack: String = ""
    
    @SerializedName("video_base")
    val videoBase: String = ""
    
    @SerializedName("appid")
    val appId: String = ""
    
    @SerializedName("code")
    val code: String = ""
    
    @SerializedName("appkey")
    val appKey: String = ""
    
    @SerializedName("list_msg")
    val listMsg: String = ""
    
    @SerializedName("related_msg")
    val relatedMsg: String = ""
    
    // ==================== Getter/Setter ====================
    
    fun getSdkType(): String = sdkType
    
    fun setSdkType(sdkType: String) {
        this.sdkType = sdkType
    }
    
    /**
     * Parsed on each read: a raw value of "5" gives 5, and "" or "x" gives 3.
     */
    val newsAdInterval: Int
        get() = newsAdIntervalRaw.toIntOrNull() ?: 3
    
    /**
     * A raw value that does not parse gives 1; the same fallback applies to newsFirstAd.
     */
    val newsFont: Int
        get() = newsFontRaw.toIntOrNull() ?: 1
    
    val newsFirstAd: Int
        get() = newsFirstAdRaw.toIntOrNull() ?: 1
    
    /**
     * Only a value that parses to exactly 1 is true; "2" or an unparsable value is false.
     */
    val isUseNewsAd: Boolean
        get() = (useNewsAd.toIntOrNull() ?: 0) == 1
    
    val isSdkTypeOne: Boolean
        get() = sdkType == ByteStringDecryptor.decode(byteArrayOf(), 157)
    
    val isSdkTypeTwo: Boolean
        get() = sdkType == StringDecoder.decode(byteArrayOf(), 179)

    // ==================== 工具方法 ====================

    override fun toString(): String {
        // The raw strings are concatenated, not the derived ints, so the output shows values
        // exactly as received.
        return ByteStringDecryptor.decode(byteArrayOf(), 109) + sdkType + StringDecoder.decode(byteArrayOf(), 194) + appId + StringDecoder.decode(byteArrayOf(), 152) +
                useNewsAd + ByteStringDecryptor.decode(byteArrayOf(), 61) + newsFirstAdRaw + ByteStringDecryptor.decode(byteArrayOf(), 252) +
                newsAdIntervalRaw + StringDecoder.decode(byteArrayOf(), 7) + newsFontRaw + "]"
    }
    
    // ==================== 静态初始化 ====================
    
    companion object {
        /**
         * Runs once, during initialization of the AdConfig class, not per instance.
         */
        init {
            // 解码结果未被使用
            StringDecoder.decode(byteArrayOf(), 46)
            StringDecoder.decode(byteArrayOf(), 165)
            ByteStringDecryptor.decode(byteArrayOf(), 208)
        }
    }
}
