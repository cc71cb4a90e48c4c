package app.json

/** The JSON name of a field: Gson's SerializedName under the name the callers use. */
typealias JsonField = com.google.gson.annotations.SerializedName
