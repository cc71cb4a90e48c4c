/*
 * Base for cold-risk entries: an integer index and a nullable desc that stays null when the JSON
 * lacks it.
 */
package app.weather

import com.google.gson.annotations.SerializedName

open class Described{

    @SerializedName("index")
    private var index:Int=0

    @SerializedName("desc")
    private var desc:String?=null

    fun getDesc(): String? {
        return desc
    }

}
