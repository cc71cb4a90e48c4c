/*
 * Groups the life-index lists read by Gson: car washing, comfort, ultraviolet, cold risk and
 * dressing, each item carrying a date, an index and a description. Each list stays null when its
 * key is missing from the JSON, so callers must check for null before iterating.
 */
package app.weather

import com.google.gson.annotations.SerializedName

class LifeIndices{

    @SerializedName("carWashing")
    private var carWashing:MutableList<CarWash>?=null

    @SerializedName("comfort")
    private var comfort:MutableList<ComfortItem>?=null

    @SerializedName("ultraviolet")
    private var ultraviolet:MutableList<UltravioletItem>?=null

    @SerializedName("coldRisk")
    private var coldRisk:MutableList<ColdRisk>?=null

    @SerializedName("dressing")
    private var dressing:MutableList<DressingItem>?=null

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
