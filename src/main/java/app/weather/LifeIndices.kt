package app.weather

import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

class LifeIndices{

    /**
     * Every list is null by default, so callers must handle null as well as empty.
     */
    @OOOO0O0("carWashing")
    private var carWashing:MutableList<CarWash>?=null

    @OOOO0O0("comfort")
    private var comfort:MutableList<ComfortItem>?=null

    @OOOO0O0("ultraviolet")
    private var ultraviolet:MutableList<UltravioletItem>?=null

    @OOOO0O0("coldRisk")
    private var coldRisk:MutableList<ColdRisk>?=null

    @OOOO0O0("dressing")
    private var dressing:MutableList<DressingItem>?=null

    /**
     * Getters return the stored lists themselves, typed as read-only List.
     */
    fun getComfort(): List<ComfortItem>? {
        return comfort
    }

    fun getColdRisk(): List<ColdRisk>? {
        return coldRisk
    }

    fun getCarWashing(): List<CarWash>? {
        return carWashing
    }

    fun getUltraviolet(): List<UltravioletItem>? {
        return ultraviolet
    }

    fun getDressing(): List<DressingItem>? {
        return dressing
    }
}
