package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

open class Wind {

    /**
     * Both default to 0f, so a missing wind reads as zero.
     */
    @OOOO0O0("direction")
    private var direction=0f

    @OOOO0O0("speed")
    private var speed=0f

    fun getSpeed(): Float {
        return speed
    }

    fun getDirection(): Float {
        return direction
    }

}
