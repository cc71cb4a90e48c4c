/*
 * Parses three string-valued JSON settings into Metrics numbers, and substitutes defaults when a
 * field is missing or cannot be parsed.
 */
package app.activity

import app.cache.entries.model.Metrics
import com.google.gson.annotations.SerializedName

data class CoinConfig(
    @SerializedName("times") private val times: String? = null,
    @SerializedName("money") private val money: String? = null,
    @SerializedName("coins") private val coins: String? = null
) : BaseAdConfig(), Metrics {

    override val timestamp: Long
        get() = times?.toLongOrNull() ?: 600L

    override val size: Int
        get() = money?.toIntOrNull() ?: 5

    /**
     * A value like "1e5" fails toIntOrNull, so count becomes 100000.
     */
    override val count: Int
        get() = coins?.toIntOrNull() ?: 100000

    companion object
}
