/*
 * Holds usa and chn numbers parsed by Gson, each 0 when absent from the JSON; only chn has a
 * getter.
 */
package app.weather

import com.google.gson.annotations.SerializedName

class CountryValue {

    @SerializedName("usa")
    private var usa: Float = 0f

    @SerializedName("chn")
    private var chn: Float = 0f

    fun getChn(): Float {
        return chn
    }
}
