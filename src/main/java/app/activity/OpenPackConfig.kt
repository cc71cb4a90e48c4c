/*
 * Maps string JSON settings to Metrics values, and draws count at random on each read.
 */
package app.activity

import app.cache.entries.model.Metrics
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class OpenPackConfig(
    @SerializedName("openPack_max") private val max: String? = null,
    @SerializedName("openPack_min") private val min: String? = null,
    @SerializedName("openPack_limit") private val openLimit: String? = null
) : BaseAdConfig(), Metrics {

    override val timestamp: Long
        get() = 0L

    override val size: Int
        get() = openLimit?.toIntOrNull() ?: 6

    /**
     * Picks uniformly from the inclusive min..max range, which is 20..30 by default; if min is
     * above max, the range is empty and random throws.
     */
    override val count: Int
        get() = ((min?.toIntOrNull() ?: 20)..(max?.toIntOrNull() ?: 30)).random(Random.Default)

    companion object
}
