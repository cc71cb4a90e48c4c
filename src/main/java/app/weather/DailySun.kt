/*
 * Sunrise and sunset times for one entry, tagged with a date string.
 */
package app.weather

import com.google.gson.annotations.SerializedName

class DailySun : SunTimes() {

    @SerializedName("date")
    private var date:String=""

}
