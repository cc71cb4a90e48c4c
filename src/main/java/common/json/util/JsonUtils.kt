package common.json.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

object JsonUtils {
    private val gson = Gson()

    /** The JSON array [json] as a list of [clazz], or null when it is not such an array. */
    fun <T> parseList(json: String, clazz: Class<T>): List<T>? = try {
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
    } catch (e: JsonParseException) {
        null
    }
}
