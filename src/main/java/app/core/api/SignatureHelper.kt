package app.core.api

import com.google.gson.JsonObject
import java.util.Base64

/** Packs a request's parameters into the one signed value the weather API reads. */
object SignatureHelper {

    /** The parameters as a JSON object, Base64url-encoded; a later pair of a name wins. */
    fun sign(params: List<Pair<String, String>>): String {
        val json = JsonObject()
        params.forEach { (name, value) -> json.addProperty(name, value) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.toString().toByteArray())
    }
}
