package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

open class Described{

    @OOOO0O0("index")
    private var index:Int=0

    /**
     * Desc stays null when absent, and index defaults to 0.
     */
    @OOOO0O0("desc")
    private var desc:String?=null

    fun getDesc(): String? {
        return desc
    }

}
