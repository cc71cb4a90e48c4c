/*
 * Converts objects to and from JSON strings with Gson, creating a new Gson instance on every call
 * and returning null instead of throwing when conversion fails.
 */
package app.json

import com.google.gson.Gson

object JsonHelper {
    fun toJson(obj: Any): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        var myObj: T?
        try {
            myObj = Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            myObj = null
        }

        return myObj
    }
}
