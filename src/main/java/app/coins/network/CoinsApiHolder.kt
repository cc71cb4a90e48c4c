/*
 * Lazily builds one shared Retrofit setup and makes CoinsApi implementations from it. The holder
 * instance and its Retrofit are each created on first access.
 */
package app.coins.network

import app.base.network.OkHttpHolder
import app.network.http.ServerSetting
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CoinsApiHolder {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CoinsApiHolder()
        }
        val instance: CoinsApiHolder by lazyInstance
    }

    /**
     * The default lazy mode is synchronized, so concurrent first reads build Retrofit once. The
     * base URL comes from ServerSetting applied to TextDecoder's result.
     */
    private val retrofitLazy = lazy {
        val client = OkHttpHolder.getOkHttpClient(true, false)
        Retrofit.Builder()
            .baseUrl(ServerSetting.baseUrl(TextDecoder.decodeText()))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    val retrofit: Retrofit by retrofitLazy

    fun createCoinsApi(): CoinsApi = retrofit.create(CoinsApi::class.java)
}
