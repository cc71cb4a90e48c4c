package app.base.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** The app's HTTP clients, all on one shared connection pool and dispatcher. */
object OkHttpHolder {
    private val shared: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** A client that logs each call's body when [logBody] is set and retries failed connections when [retry] is set. */
    fun getOkHttpClient(logBody: Boolean, retry: Boolean): OkHttpClient {
        val builder = shared.newBuilder().retryOnConnectionFailure(retry)
        if (logBody) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return builder.build()
    }
}
