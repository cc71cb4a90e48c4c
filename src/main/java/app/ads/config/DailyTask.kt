/*
 * Gson-mapped daily task with amount, description, completion flag, integer type, and total_num
 * and day_num counts, each having a default value.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

data class DailyTask(
    @SerializedName("amount") val amount: String = "",
    @SerializedName("desc") val desc: String = "",
    @SerializedName("isComplete") val isComplete: Boolean = false,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("total_num") val totalNum: Int = 0,
    @SerializedName("day_num") val dayNum: Int = 0
)
