/*
 * Maps three optional string settings read by Gson onto Metrics. Count returns a different random
 * value within the inclusive min–max range on each access, size defaults to 3 and timestamp is
 * fixed at 0.
 */
package app.activity

import app.cache.entries.model.Metrics
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

data class TurntableExtraInfo(
    @field:SerializedName("turntableExtra_max") private var max: String? = null,
    @field:SerializedName("turntableExtra_min") private var min: String? = null,
    @field:SerializedName("turntableExtra_limit") private var limit: String? = null,
) : BaseAdConfig(), Metrics {

    override val timestamp: Long
        get() = 0L

    override val count: Int
        get() {
            // A missing or unparsable value such as "abc" falls back to the default, 50 for max
            // and 30 for min.
            val maxCount = max?.toIntOrNull() ?: 50
            val minCount = min?.toIntOrNull() ?: 30
            // Both bounds are inclusive, and a min above max leaves an empty range, which makes
            // random() throw.
            return (minCount..maxCount).random()
        }

    override val size: Int
        get() = limit?.toIntOrNull() ?: 3

    /**
     * A null setting appears as "null" in the string.
     */
    override fun toString() = ByteStringDecryptor.decrypt(byteArrayOf(), 169) + max +
            StringDecoder.decode(byteArrayOf(), 68) + min +
            ByteStringDecryptor.decrypt(byteArrayOf(), 22) + limit +
            ByteStringDecryptor.decrypt(byteArrayOf(), 6)
}
