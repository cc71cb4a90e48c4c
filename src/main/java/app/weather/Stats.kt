package app.weather

import app.base.BaseEntity
import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

open class Stats<T> : BaseEntity() {

    /**
     * All three are null by default, whatever T is, so callers must check for null.
     */
    @OOOO0O0("min")
    private var min: T? = null

    @OOOO0O0("max")
    private var max: T? = null

    @OOOO0O0("avg")
    private var avg: T? = null



    fun getMax(): T? {
        return max
    }

    fun getAvg(): T? {
        return avg
    }

    fun getMin(): T? {
        return min
    }

}
