package oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0

/** The JSON name of a field, under its obfuscated name: Gson's SerializedName. */
typealias OOOO0O0 = com.google.gson.annotations.SerializedName
