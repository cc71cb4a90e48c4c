package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

class ComfortItem :DescribedSummary() {

    /**
     * Date defaults to an empty string. Desc is non-null, from DescribedSummary.
     */
    @OOOO0O0("date")
    private var date:String=""

}
