package app.model.feed

import app.json.JsonHelper
import app.serialization.FieldAlias

data class FeedResponse(
    @FieldAlias("aos") val pageCount: Int = 0,
    @FieldAlias("acs") val itemCount: Int = 0,
    @FieldAlias("data") val items: List<Attribute>? = null,
) {
    companion object {
        /**
         * * parse json as FeedResponse
         */
        fun fromJson(json: String) = JsonHelper.fromJson(json, FeedResponse::class.java)
    }
}
