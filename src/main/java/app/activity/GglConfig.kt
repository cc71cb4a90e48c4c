/*
 * Maps the ggl string settings to Metrics numbers; fields that are absent or not numeric fall back
 * to defaults.
 */
package app.activity

import app.cache.entries.model.Metrics
import kotlin.random.Random
import com.google.gson.annotations.SerializedName

data class GglConfig(
    @SerializedName("ggl_max")
    private val max: String? = null,
    @SerializedName("ggl_min")
    private val min: String? = null,
    @SerializedName("ggl_limit")
    private  val limit: String? = null) : BaseAdConfig(), Metrics{

    override val size: Int
        get() = limit?.let { it.toIntOrNull() } ?: 30

    override val timestamp: Long
        get() = 0

    /**
     * Random on every access; if min exceeds max, the range is empty and random throws.
     */
    override val count: Int
        get() = IntRange(min?.let { it.toIntOrNull() } ?:20,
            max?.let { it.toIntOrNull() } ?:30).random(Random)
}
