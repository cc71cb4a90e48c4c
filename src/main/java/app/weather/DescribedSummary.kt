/*
 * Base for comfort entries; unlike the other description bases, desc is declared non-null and
 * defaults to an empty string.
 */
package app.weather

import com.google.gson.annotations.SerializedName

open class DescribedSummary {

    @SerializedName("index")
    private var index:Int=0

    @SerializedName("desc")
    private var desc:String=""

    fun getDesc(): String {
        return desc
    }

}
