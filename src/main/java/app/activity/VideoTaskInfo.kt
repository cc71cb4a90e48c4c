/*
 * Exposes three optional string settings read by Gson as Metrics. Count is re-randomized on each
 * read from the inclusive min–max range, size falls back to 3 and timestamp is constant 0.
 */
package app.activity

import app.cache.entries.model.Metrics
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

data class VideoTaskInfo(
    @field:SerializedName("goldenEgg_max") private var max: String? = null,
    @field:SerializedName("goldenEgg_min") private var min: String? = null,
    @field:SerializedName("goldenEgg_limit") private var limit: String? = null
) : BaseAdConfig(), Metrics {

    override val timestamp: Long
        get() = 0L

    override val count: Int
        get() {
            // With both bounds missing the range is 20..30, which gives eleven possible values.
            val maxCount = max?.toIntOrNull() ?: 30
            val minCount = min?.toIntOrNull() ?: 20
            // This throws if the parsed min is larger than the parsed max.
            return (minCount..maxCount).random()
        }

    override val size: Int
        get() = limit?.toIntOrNull() ?: 3

    override fun toString() = StringDecoder.decode(byteArrayOf(), 53) + max +
            StringDecoder.decode(byteArrayOf(), 77) + min +
            StringDecoder.decode(byteArrayOf(), 145) + limit +
            StringDecoder.decode(byteArrayOf(), 5)
}
