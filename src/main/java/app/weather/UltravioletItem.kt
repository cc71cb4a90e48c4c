package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

class UltravioletItem:DescribedItem() {

    /**
     * Date defaults to an empty string when none is given.
     */
    @OOOO0O0("date")
    private var date:String=""

}
