package app.codec

/** The JSON name of a field: Gson's SerializedName under the name the callers use. */
typealias FieldAlias = com.google.gson.annotations.SerializedName
