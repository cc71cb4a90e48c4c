package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

class DailySun : SunTimes() {

    /**
     * Adds a date to the sunrise and sunset inherited from SunTimes.
     */
    @OOOO0O0("date")
    private var date:String=""

}
