package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

class AirQuality {

    /**
     * Both lists are null by default. The pm25 elements are untyped.
     */
    @OOOO0O0("pm25")
    private var pm25:MutableList<Any>?=null

    @OOOO0O0("aqi")
    private var aqi:MutableList<CountryStats>?=null

    fun getAqi(): List<CountryStats>? {
        return aqi
    }
}
