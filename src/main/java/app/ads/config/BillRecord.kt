/*
 * Gson-mapped bill entry holding date, amount and description strings, each empty by default.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

data class BillRecord(
    @SerializedName("date") val date: String = "",
    @SerializedName("amount") val amount: String = "",
    @SerializedName("desc") val desc: String = ""
)
