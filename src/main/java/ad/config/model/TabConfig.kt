/*
 * Holds per-tab SDK settings and an ad tag, which Gson fills from the JSON keys tab1 to tab4 and
 * adTag. Each tab is an optional SdkEntry carrying type, SDK type, app id, code and promote id.
 * AdTag carries a title, a subtitle and a priority. All properties are vals with initial values,
 * so a key missing from the JSON leaves null or an empty string in place.
 */
package ad.config.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 各页面的 SDK 配置
 */
class TabConfig {
    companion object {
        // 类加载时调用一次解码器, 结果未使用
        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 243)
            StringDecoder.decryptString(byteArrayOf(), 96)
            StringDecoder.decryptString(byteArrayOf(), 67)
            StringDecoder.decryptString(byteArrayOf(), 142)
            ByteStringDecryptor.decryptString(byteArrayOf(), 195)
            StringDecoder.decryptString(byteArrayOf(), 18)
        }
    }

    /**
     * 通用的SDK类型配置入口
     */
    class SdkEntry {
        @SerializedName("type")
        val type: String = ""

        @SerializedName("sdkType")
        val sdkType: String = ""

        @SerializedName("sdkAppid")
        val sdkAppId: String = ""

        @SerializedName("sdkCode")
        val sdkCode: String = ""

        /**
         * The JSON key is spelled promoteld, so the input must use exactly that key for promoteId
         * to be filled.
         */
        @SerializedName("promoteld")
        val promoteId: String = ""

        // promoteId 不参与比较
        override fun equals(other: Any?): Boolean {
            // Entries that match on the four compared fields are equal even when their promoteId
            // differs. For any object that is not an SdkEntry this falls back to Any.equals, which
            // gives false.
            if (other is SdkEntry) {
                return (type == other.type &&
                        sdkType == other.sdkType &&
                        sdkAppId == other.sdkAppId &&
                        sdkCode == other.sdkCode)
            }
            return super.equals(other)
        }

        /**
         * Hashes exactly the four fields that equals compares, using the usual factor of 31. Equal
         * entries therefore share a hash code, and promoteId is left out to keep that contract.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppId.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        /**
         * Unlike equals and hashCode, the text includes promoteId. Each of the five fields gets a
         * decoded label, and a decoded closing piece follows them.
         */
        override fun toString(): String {
            val sb = StringBuilder()

            sb.append(StringDecoder.decryptString(byteArrayOf(), 91) + type)
            sb.append(StringDecoder.decryptString(byteArrayOf(), 186) + sdkType)
            sb.append(ByteStringDecryptor.decryptString(byteArrayOf(), 44) + sdkAppId)
            sb.append(ByteStringDecryptor.decryptString(byteArrayOf(), 146) + sdkCode)
            sb.append(StringDecoder.decryptString(byteArrayOf(), 148) + promoteId)
            sb.append(StringDecoder.decryptString(byteArrayOf(), 126))

            return sb.toString()
        }
    }

    /**
     * 空置位
     */
    class EmptyHolder

    /**
     * 第三个页面
     */
    @SerializedName("tab3")
    val tabThird: SdkEntry? = null

    /**
     * 第二个页面
     */
    @SerializedName("tab2")
    val tabSecond: SdkEntry? = null

    /**
     * 第一个页面
     */
    @SerializedName("tab1")
    val tabFirst: SdkEntry? = null

    /**
     * 第四个页面
     */
    @SerializedName("tab4")
    val tabFourth: SdkEntry? = null

    /**
     * The click flow's ad page: its title, subtitle and priority
     */
    @SerializedName("adTag")
    val adTag: AdTag? = null

    /**
     * All three fields are nullable and have no fallback, so a missing priority stays null.
     */
    class AdTag {
        @SerializedName("title")
        val title: String? = null

        @SerializedName("subtitle")
        val subtitle: String? = null

        @SerializedName("priority")
        val priority: Int? = null
    }
}
