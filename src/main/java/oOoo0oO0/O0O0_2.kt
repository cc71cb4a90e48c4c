package oOoo0oO0

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** Retrofit and its builder under their obfuscated names: o000Oooo(service) creates a service. */
class O0O0_2 private constructor(private val retrofit: Retrofit) {

    fun <T> o000Oooo(service: Class<T>): T = retrofit.create(service)

    class Builder {
        private val builder = Retrofit.Builder()

        fun o00OOooo(client: OkHttpClient): Builder = apply { builder.client(client) }

        fun OOOO0O0(baseUrl: String): Builder = apply { builder.baseUrl(baseUrl) }

        fun o00OOO0(factory: CallAdapter.Factory): Builder = apply { builder.addCallAdapterFactory(factory) }

        fun o00OOO0(factory: Converter.Factory): Builder = apply { builder.addConverterFactory(factory) }

        fun o000Oooo(factory: Converter.Factory): Builder = apply { builder.addConverterFactory(factory) }

        fun o0OOoo(): O0O0_2 = O0O0_2(builder.build())
    }

    companion object {
        @JvmStatic
        fun o000Oooo(): Builder = Builder()
    }
}
