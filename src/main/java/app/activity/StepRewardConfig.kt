/*
 * Maps two string JSON settings to Metrics values, with timestamp fixed at 0 and defaults of 5 and
 * 100 when a field is missing or not numeric.
 */
package app.activity

import app.cache.entries.model.Metrics
import com.google.gson.annotations.SerializedName

data class StepRewardConfig(
    @SerializedName("stepReward_num") private val num: String? = null,
    @SerializedName("stepReward_limit") private val limit: String? = null
) : BaseAdConfig(), Metrics {

    override val timestamp: Long
        get() = 0L

    override val size: Int
        get() = limit?.toIntOrNull() ?: 5

    override val count: Int
        get() = num?.toIntOrNull() ?: 100

    companion object
}
