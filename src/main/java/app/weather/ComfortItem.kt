/*
 * A comfort index entry that adds a date string; its description defaults to an empty string.
 */
package app.weather

import com.google.gson.annotations.SerializedName

class ComfortItem :DescribedSummary() {

    @SerializedName("date")
    private var date:String=""

}
