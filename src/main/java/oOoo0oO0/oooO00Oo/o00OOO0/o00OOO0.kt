package oOoo0oO0.oooO00Oo.o00OOO0

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit's Gson converter under its obfuscated name. */
object o00OOO0 {
    @JvmStatic
    fun o000O0(): Converter.Factory = GsonConverterFactory.create()
}
