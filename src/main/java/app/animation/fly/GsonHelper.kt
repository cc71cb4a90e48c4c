/*
 * Converts objects to and from JSON, creating a new Gson for each call.
 */
package app.animation.fly

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {

    fun toJson4(bean: Any?): String {
        if (bean == null) return ""
        val gson = Gson()
        return gson.toJson(bean)
    }

    /**
     * Returns null when either argument is null or Gson throws; in the failing case the stack
     * trace is printed first.
     */
    fun <T : Any?> fromJson4(json: String?, type: Type?): T? {
        if (json != null && type != null) {
            return try {
                val gson = Gson()
                gson.fromJson<T>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

}
