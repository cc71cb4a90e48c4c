/*
 * Turns daily-login string fields into Metrics values, with the times value deciding between the
 * extra and days amounts.
 */
package app.activity

import app.cache.entries.model.Metrics
import com.google.gson.annotations.SerializedName

data class LoginDailyConfig(
    @SerializedName("loginDaily_days")
    val days: String? = null,
    @SerializedName("loginDaily_extra")
    val extra: String? = null,
    @SerializedName("loginDaily_limit")
    private  val limit: String? = null,
    @SerializedName("loginDaily_times")
    private val times: String? = null) : BaseAdConfig(), Metrics{

    /**
     * The times string doubles as the timestamp: "7" gives timestamp 7 and makes count read extra,
     * which falls back to 0; any other times value makes count read days, which falls back to 50.
     */
    override val timestamp: Long
        get() = times?.let { it.toLongOrNull() } ?: 0

    override val size: Int
        get() = limit?.let { it.toIntOrNull() } ?: 1

    // at the seventh time the extra value is used instead of the days value
    override val count: Int
        get() = if ((times?.let { it.toIntOrNull() } ?: 0) == 7) extra?.let { it.toIntOrNull()
        } ?: 0 else days?.let { it.toIntOrNull()} ?:50
}
