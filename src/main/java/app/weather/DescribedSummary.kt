package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

open class DescribedSummary {

    @OOOO0O0("index")
    private var index:Int=0

    /**
     * Unlike the other Described classes, desc is non-null and defaults to an empty string.
     */
    @OOOO0O0("desc")
    private var desc:String=""

    fun getDesc(): String {
        return desc
    }

}
