/*
 * Holds air-quality lists read by Gson; only aqi is exposed, each entry holding min, max and avg
 * country values.
 */
package app.weather

import com.google.gson.annotations.SerializedName

class AirQuality {

    @SerializedName("pm25")
    private var pm25:MutableList<Any>?=null

    @SerializedName("aqi")
    private var aqi:MutableList<CountryStats>?=null

    fun getAqi(): List<CountryStats>? {
        return aqi
    }
}
