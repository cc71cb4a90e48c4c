/*
 * Wind direction and speed read by Gson, both 0 when absent from the JSON; used as WindStats'
 * value type.
 */
package app.weather

import com.google.gson.annotations.SerializedName

open class Wind {

    @SerializedName("direction")
    private var direction=0f

    @SerializedName("speed")
    private var speed=0f

    fun getSpeed(): Float {
        return speed
    }

    fun getDirection(): Float {
        return direction
    }

}
