/*
 * Generic min, max and avg holder read by Gson; subclasses fix T so the field types can be
 * resolved, and each value stays null when absent.
 */
package app.weather

import app.base.BaseEntity
import com.google.gson.annotations.SerializedName

open class Stats<T> : BaseEntity() {

    @SerializedName("min")
    private var min: T? = null

    @SerializedName("max")
    private var max: T? = null

    @SerializedName("avg")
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
