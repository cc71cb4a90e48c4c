/*
 * Builds Retrofit service proxies backed by OkHttp. create builds a new client with createClient
 * and wraps it with createRetrofit, so each service gets its own client and cache, while all
 * clients share one lazily created Dispatcher and therefore one pool of request limits.
 * Interceptors run in the order they are added: header, then body logging, then whatever the
 * optional callback adds before the client is built.
 */
package app.network.http

import android.os.Build
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.autosize.AdaptManager
import app.menu.model.AdCallback
import app.sdk.core.http.converter.ConverterProvider
import app.android.util.AppHolder
import app.sdk.core.util.Loggers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求工厂类，负责创建Retrofit实例和OkHttp客户端
 */
internal object RetrofitFactory {

    /**
     * 创建指定服务类的实例
     *
     * @param baseUrl 基础URL地址
     * @param tClass 服务接口类
     * @param callback 可选的OkHttp客户端构建器配置回调
     * @return 创建好的服务实例
     */
    fun <T> create(
        baseUrl: String,
        tClass: Class<T>,
        callback: AdCallback<OkHttpClient.Builder>? = null
    ): T {
        // A new client and Retrofit are built on every call; only the Dispatcher is reused.
        return createRetrofit(baseUrl, createClient(callback)).create(tClass)
    }

    /**
     * 创建Retrofit实例
     *
     * @param baseUrl 基础URL地址
     * @param client OkHttp客户端
     * @return 构建好的Retrofit实例
     */
    fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(client)
        builder.baseUrl(ServerSetting.baseUrl(baseUrl))
        // Calls are subscribed on the io scheduler, so returned Observables do network work off
        // the caller's thread.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        // Converter factories are consulted in the order added, so Gson is tried before the
        // ConverterProvider one.
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addConverterFactory(ConverterProvider.create())
        return builder.build()
    }

    init {
        HashMap<String, Any>()
    }

    /**
     * 共享的线程池调度器，首次使用时创建
     */
    @JvmField
    val dispatcherLazy = lazy { Dispatcher() }

    init {
        StringDecoder.decode(byteArrayOf(), 228)
    }

    /**
     * 获取线程池调度器单例
     */
    fun getDispatcher() = dispatcherLazy.value

    /**
     * 创建OkHttp客户端
     *
     * @param callback 可选的OkHttp客户端构建器配置回调
     * @return 配置好的OkHttp客户端
     */
    fun createClient(callback: AdCallback<OkHttpClient.Builder>?): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // 设置共享调度器
        builder.dispatcher(getDispatcher())

        // 配置未开启时不使用代理
        if (!AdaptManager.instance.adaptEnabled) {
            builder.proxySelector(NoProxySelector())
        }

        // 使用应用上下文的缓存目录
        val cacheDir = File(AppHolder.getContext().cacheDir, StringDecoder.decode(byteArrayOf(), 210))
        // 10 * 1024 * 1024 gives a 10 MiB maximum cache size.
        builder.cache(Cache(cacheDir, 10 * 1024 * 1024))

        // The header value is a decoded prefix followed by the SDK level and a semicolon; for
        // example, SDK 33 yields the prefix plus "33;".
        builder.addInterceptor(HeaderInterceptor("${StringDecoder.decode(byteArrayOf(), 131)}${Build.VERSION.SDK_INT};"))

        builder.connectTimeout(10, TimeUnit.SECONDS)
        // Write and read timeouts are 5 * 60 = 300 seconds each, against a 10 second connect
        // timeout.
        builder.writeTimeout(5 * 60, TimeUnit.SECONDS)
        builder.readTimeout(5 * 60, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        val logger = HttpLoggingInterceptor(HttpLogger())
        logger.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logger)
        // The callback runs last, so it can override any setting above, and interceptors it adds
        // run after the logger.
        callback?.accept(builder)
        return builder.build()
    }

    class HeaderInterceptor(@JvmField val headerValue: String) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // 值不为空时添加请求头
            if (headerValue.isNotEmpty()) {
                return chain.proceed(
                    originalRequest.newBuilder()
                        .header(ByteStringDecryptor.decrypt(byteArrayOf(), 24), headerValue)
                        .method(
                            originalRequest.method,
                            originalRequest.body
                        )
                        .build()
                )
            }
            return chain.proceed(originalRequest)
        }
    }

    /**
     * 无代理选择器
     * 用于禁用代理，直接连接
     */
    class NoProxySelector : ProxySelector() {

        override fun select(uri: URI?): List<Proxy> {
            // A single NO_PROXY entry makes OkHttp connect directly.
            return mutableListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            // 不做任何处理
        }
    }

    /**
     * HTTP日志记录器
     */
    class HttpLogger : HttpLoggingInterceptor.Logger {

        override fun log(message: String) {
            // Every log line is forwarded to the default logger under one fixed tag.
            Loggers.DEFAULT.log(ByteStringDecryptor.decrypt(byteArrayOf(), 208), message)
        }
    }
}
