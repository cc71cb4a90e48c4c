package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

/**
 * This is open so DailySun can add a date.
 */
open class SunTimes {

    /**
     * Both parts default to empty objects, so the getters never return null.
     */
    @OOOO0O0("sunrise")
    private var sunrise = Sunrise()

    @OOOO0O0("sunset")
    private var sunset = Sunset()

    fun getSunrise(): Sunrise {
        return sunrise
    }

    fun getSunset(): Sunset {
        return sunset
    }

    class Sunrise {

        /**
         * Time is an empty string when absent.
         */
        @OOOO0O0("time")
        private var time: String = ""

        fun getTime(): String {
            return time
        }

    }

    class Sunset {

        @OOOO0O0("time")
        private var time: String = ""

        fun getTime(): String {
            return time
        }

    }

}
