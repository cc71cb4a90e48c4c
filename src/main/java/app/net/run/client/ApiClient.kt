package app.net.run.client

import app.lib.core.base.net.HttpClients
import app.network.http.ServerSetting
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The withdraw server's client. The tree names no host for it: the placeholder below never
 * resolves, and the setting app.server.url points the client at a server of one's choosing.
 */
class ApiClient private constructor() {

    private val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ServerSetting.baseUrl(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(HttpClients.createClient(true, false))
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService(): ApiService = service

    companion object {
        private const val BASE_URL = "https://run.server.example/"

        private val shared by lazy { ApiClient() }

        @JvmStatic
        fun getInstance(): ApiClient = shared
    }
}
