/*
 * Holds extra-bag duration settings read from JSON strings and exposed through Metrics, parsing on
 * each read and using defaults for missing or non-integer values. count is drawn at random from
 * the min..max range on every access, size defaults to 10, and timestamp is always zero.
 */
package app.activity

import app.cache.entries.model.Metrics
import com.google.gson.annotations.SerializedName
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * 额外红包时长配置。
 *
 *
 * 指定最长、最短时长及限制值，未配置或无法解析时使用默认值
 */
class ExtraBagTimingConfig : BaseAdConfig(), Metrics {

    @SerializedName("extraBag_max")//最长时长
    private var extraBagMax: String? = null

    @SerializedName("extraBag_min")//最短时长
    private var extraBagMin: String? = null

    @SerializedName("extraBag_limit")
    private var extraBagLimit: String? = null

    // 在最短与最长时长之间随机取值
    override val count: Int get() {
        // With nothing configured the range is 20..30; a minimum above the maximum leaves an empty
        // range, and random() throws on it.
        val max = extraBagMax?.toIntOrNull() ?: 30
        val min = extraBagMin?.toIntOrNull() ?: 20
        return (min..max).random()
    }

    override val size: Int get() = extraBagLimit?.toIntOrNull() ?: 10

    override val timestamp: Long get() = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraBagTimingConfig) return false

        if (extraBagMax != other.extraBagMax) return false
        if (extraBagMin != other.extraBagMin) return false
        return extraBagLimit == other.extraBagLimit
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, and the same three fields are compared in equals, so equal
        // objects get equal hashes.
        var result = extraBagMax.hashCode()
        result = 31 * result + extraBagMin.hashCode()
        result = 31 * result + extraBagLimit.hashCode()
        return result
    }


    override fun toString(): String {
        return ByteStringDecryptor.decode(byteArrayOf(), 254) + extraBagMax +
                ByteStringDecryptor.decode(byteArrayOf(), 36) + extraBagMin +
                StringDecoder.decode(byteArrayOf(), 12) + extraBagLimit +
                StringDecoder.decode(byteArrayOf(), 186)
    }

    class ExtraBagBuilder
}
