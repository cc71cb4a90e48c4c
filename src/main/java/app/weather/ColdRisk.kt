package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

class ColdRisk : Described() {

    /**
     * Date defaults to an empty string. The index and desc fields come from Described.
     */
    @OOOO0O0("date")
    private var date: String = ""
}
