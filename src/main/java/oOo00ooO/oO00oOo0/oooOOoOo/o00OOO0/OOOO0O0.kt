package oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0

import com.google.gson.annotations.SerializedName

/** The JSON field-name annotation under the name the models import: Gson's SerializedName. */
typealias OOOO0O0 = SerializedName
