/*
 * Holds one lazily built RedPackApi client that all callers share. On the first read of api, an
 * OkHttp client from HttpClients gets a logging interceptor. Retrofit then joins that client with
 * the base URL from ServerSetting, a Gson converter and an RxJava 3 call adapter.
 */
package app.redpack.api

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.lib.core.base.net.HttpClients
import app.log.Logger
import app.network.http.ServerSetting
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceHolder {

    /**
     * Decoded once when the object is first initialised, then passed through ServerSetting.baseUrl
     * instead of being used directly.
     */
    private val baseUrl = ByteStringDecryptor.decryptString(byteArrayOf(), 178)

    val api: RedPackApi by lazy {
        val okHttpClient = HttpClients.createClient(
            true, false
        ).newBuilder().addInterceptor(object : Interceptor {
            // Logs the request URL and the response's headers, body, code and message.
            override fun intercept(chain: Interceptor.Chain): Response {

                val request = chain.request()
                Logger.log(StringDecoder.decodeString(byteArrayOf(), 120) + request.url.toUrl())

                // The response is logged only after proceed returns, so every reply is logged
                // before the caller receives it.
                val response = chain.proceed(request)

                Logger.log(StringDecoder.decodeString(byteArrayOf(), 3) + response.headers)
                Logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 47) + response.body )
                Logger.log(StringDecoder.decodeString(byteArrayOf(), 253) + response.code )
                Logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 107) + response.message )
                return response
            }
        }).build()

        Retrofit.Builder()
            .baseUrl(ServerSetting.baseUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(okHttpClient)
            .build().create(RedPackApi::class.java)
    }
}
