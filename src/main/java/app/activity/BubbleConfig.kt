/*
 * Holds bubble settings that Gson fills from string-valued JSON fields and exposes them through
 * Metrics as numbers. A field that is missing or not numeric falls back to a fixed default.
 * Equality and hashing both use the same four raw strings.
 */
package app.activity

import app.cache.entries.model.Metrics
import com.google.gson.annotations.SerializedName
import app.codec.StringDecoder
import kotlin.random.Random

/**
 * 气泡配置
 */
class BubbleConfig : BaseAdConfig(), Metrics {
    @SerializedName("bubble_min")
    private var minBubbleCount: String? = null

    @SerializedName("bubble_max")
    private var maxBubbleCount: String? = null

    @SerializedName("bubble_times")
    private var bubbleTimes: String? = null

    @SerializedName("bubble_limit")
    private var bubbleLimit: String? = null

    override val count: Int get() {
        // Each bound falls back on its own, so with only bubble_min "5" the range is 5..30. Min
        // must not exceed max, or random on the empty range throws.
        val max: Int = maxBubbleCount?.toIntOrNull() ?: 30
        val min: Int = minBubbleCount?.toIntOrNull() ?: 20
        return (min..max).random(Random.Default)
    }

    override val timestamp: Long get() {
        // A missing or non-numeric bubble_times gives 120.
        return bubbleTimes?.toLongOrNull() ?: 120L
    }

    override val size: Int get() {
        return bubbleLimit?.toIntOrNull() ?: 10
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 218) + maxBubbleCount +
            StringDecoder.decode(byteArrayOf(), 152) + minBubbleCount +
            StringDecoder.decode(byteArrayOf(), 190) + bubbleLimit +
            StringDecoder.decode(byteArrayOf(), 126) + bubbleTimes +
            StringDecoder.decode(byteArrayOf(), 181)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is BubbleConfig && maxBubbleCount == other.maxBubbleCount && minBubbleCount == other.minBubbleCount && bubbleLimit == other.bubbleLimit && bubbleTimes == other.bubbleTimes)
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode. The four fields are folded
        // with factor 31, matching the fields compared in equals.
        var withMax: Int = maxBubbleCount.hashCode() * 31
        var withMin: Int = (withMax + minBubbleCount.hashCode()) * 31
        var withLimit: Int = (withMin + bubbleLimit.hashCode()) * 31
        return withLimit + bubbleTimes.hashCode()
    }

    companion object
}
