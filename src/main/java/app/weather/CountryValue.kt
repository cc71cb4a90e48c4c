package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

class CountryValue {

    /**
     * Both values default to 0f, so a missing value reads as zero.
     */
    @OOOO0O0("usa")
    private var usa: Float = 0f

    @OOOO0O0("chn")
    private var chn: Float = 0f

    fun getChn(): Float {
        return chn
    }
}
