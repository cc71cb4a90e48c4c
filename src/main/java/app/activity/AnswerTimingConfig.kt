/*
 * Holds answer-duration settings that Gson fills from JSON string fields and exposes through the
 * Metrics properties. Each string is parsed on every read, and a fixed default is used when a
 * value is missing or not an integer. count gives a fresh random value on each access, size is the
 * limit, and timestamp is always zero.
 */
package app.activity

import app.cache.entries.model.Metrics
import com.google.gson.annotations.SerializedName
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * 答题时长配置。
 *
 * 指定最长、最短时长及限制值，未配置或无法解析时使用默认值
 */
class AnswerTimingConfig : BaseAdConfig(), Metrics {

    @SerializedName("answer_max")//最长时长
    private var answerMax: String? = null

    @SerializedName("answer_min")//最短时长
    private var answerMin: String? = null

    @SerializedName("answer_limit")
    private var answerLimit: String? = null

    @SerializedName("answer_extra_max")//额外最长时长
    private var answerExtraMax: String? = null

    @SerializedName("answer_extra_min")//额外最短时长
    private var answerExtraMin: String? = null

    // 在最短与最长时长之间随机取值
    override val count: Int get() {
        // Each read parses again: answerMax "45" with answerMin absent gives the range 20..45,
        // while a non-numeric max such as "abc" falls back to 30.
        val max = answerMax?.toIntOrNull() ?: 30
        val min = answerMin?.toIntOrNull() ?: 20
        // Both bounds are inclusive; if the parsed minimum is greater than the maximum, the range
        // is empty and random() throws.
        return (min..max).random()
    }

    override val size: Int get() = answerLimit?.toIntOrNull() ?: 30

    override val timestamp: Long get() = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerTimingConfig) return false

        if (answerMax != other.answerMax) return false
        if (answerMin != other.answerMin) return false
        if (answerLimit != other.answerLimit) return false
        if (answerExtraMax != other.answerExtraMax) return false
        return answerExtraMin == other.answerExtraMin
    }

    override fun hashCode(): Int {
        // hashCode on a null String? gives 0, so absent fields still combine, and the five fields
        // hashed are the same five compared in equals.
        var result = answerMax.hashCode()
        result = 31 * result + answerMin.hashCode()
        result = 31 * result + answerLimit.hashCode()
        result = 31 * result + answerExtraMax.hashCode()
        result = 31 * result + answerExtraMin.hashCode()
        return result
    }

    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 177) +
            answerMax + ByteStringDecryptor.decode(byteArrayOf(), 207) + answerMin +
            StringDecoder.decode(byteArrayOf(), 244) + answerLimit +
            ByteStringDecryptor.decode(byteArrayOf(), 44) + answerExtraMax +
            ByteStringDecryptor.decode(byteArrayOf(), 117) + answerExtraMin +
            ByteStringDecryptor.decode(byteArrayOf(), 17)

    class AnswerTimingBuilder


}
