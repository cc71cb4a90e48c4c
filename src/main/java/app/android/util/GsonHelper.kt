/*
 * One shared Gson instance handles every conversion, so parsing and writing use the same default
 * settings.
 */
package app.android.util

import com.google.gson.Gson
import java.lang.reflect.Type

/** The app's shared Gson. */
object GsonHelper {
    private val gson = Gson()

    /**
     * The caller passes the full Type, for example a TypeToken's, so generic element types are
     * kept.
     */
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
