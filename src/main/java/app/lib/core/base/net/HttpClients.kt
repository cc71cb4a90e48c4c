package app.lib.core.base.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The app's OkHttp clients: one retries a failed connection when asked, one follows redirects when asked. */
object HttpClients {

    @JvmStatic
    fun createClient(retryOnFailure: Boolean, followRedirects: Boolean): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retryOnFailure)
            .followRedirects(followRedirects)
            .build()
}
