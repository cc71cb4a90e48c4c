/*
 * Holds one parsed feed page, with a page count, an item count and a nullable list of Attribute
 * entries, built from a JSON string through JsonHelper.
 */
package app.model.feed

import app.json.JsonHelper
import com.google.gson.annotations.SerializedName

data class FeedResponse(
    @SerializedName("aos") val pageCount: Int = 0,
    @SerializedName("acs") val itemCount: Int = 0,
    @SerializedName("data") val items: List<Attribute>? = null,
) {
    companion object {
        /**
         * * parse json as FeedResponse
         */
        fun fromJson(json: String) = JsonHelper.fromJson(json, FeedResponse::class.java)
    }
}
