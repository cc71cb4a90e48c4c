/*
 * Holds sunrise and sunset time strings; both objects are created at construction, so when the
 * JSON omits them the getters still return objects whose times are empty strings.
 */
package app.weather

import com.google.gson.annotations.SerializedName

open class SunTimes {

    @SerializedName("sunrise")
    private var sunrise = Sunrise()

    @SerializedName("sunset")
    private var sunset = Sunset()

    fun getSunrise(): Sunrise {
        return sunrise
    }

    fun getSunset(): Sunset {
        return sunset
    }

    class Sunrise {

        @SerializedName("time")
        private var time: String = ""

        fun getTime(): String {
            return time
        }

    }

    class Sunset {

        @SerializedName("time")
        private var time: String = ""

        fun getTime(): String {
            return time
        }

    }

}
