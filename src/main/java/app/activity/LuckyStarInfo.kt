/*
 * Turns three optional string settings read by Gson into Metrics values. Count draws a new random
 * number from the min–max range on every read, size falls back to 3, and timestamp is always 0.
 */
package app.activity

import app.cache.entries.model.Metrics
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

data class LuckyStarInfo(
    @field:SerializedName("luckyStar_max") private var max: String? = null,
    @field:SerializedName("luckyStar_min") private var min: String? = null,
    @field:SerializedName("luckyStar_limit") private var limit: String? = null,
) : BaseAdConfig(), Metrics {

    override val timestamp: Long
        get() = 0L

    override val count: Int
        get() {
            // A missing or non-numeric bound falls back to its default, so max "35" with min null
            // gives a value in 30..35.
            val maxCount = max?.toIntOrNull() ?: 40
            val minCount = min?.toIntOrNull() ?: 30
            // random() throws on an empty range, so min must not exceed max.
            return (minCount..maxCount).random()
        }

    override val size: Int
        get() = limit?.toIntOrNull() ?: 3

    override fun toString() = StringDecoder.decode(byteArrayOf(), 88) + max +
            StringDecoder.decode(byteArrayOf(), 190) + min +
            StringDecoder.decode(byteArrayOf(), 218) + limit +
            ByteStringDecryptor.decrypt(byteArrayOf(), 149)
}
