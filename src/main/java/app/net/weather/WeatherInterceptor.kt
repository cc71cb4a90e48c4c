/*
 * Rewrites OkHttp requests whose URL path is whitelisted before sending them on. intercept checks
 * the path through shouldIntercept and isInWhitelist, then sends GET requests to rewriteRequest,
 * which chooses by scheme and host. That choice either signs the query through signRequest and
 * buildCommonParams or appends a key through addApiKey. POST requests pass through handlePost.
 */
package app.net.weather

import app.bootstrap.SdkManager
import app.core.api.SignatureHelper
import app.log.Logger
import app.net.config.WhitelistConfig
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 天气拦截器
 * 可进行get和post拦截
 * 进行签名处理以及添加URL参数处理
 *
 */
class WeatherInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (shouldIntercept(request)) {
            Logger.debug("WeatherInterceptor执行 输入Url:${request.url.toUrl()}")
            if (request.method == "GET") {
                request = rewriteRequest(request)
            } else if (request.method == "POST") {
                // A null result from handlePost falls back to the original request.
                request = handlePost(request) ?: request
            }
        }
        // Every request proceeds down the chain; other methods and non-whitelisted paths go
        // unchanged.
        return chain.proceed(request)
    }

    /**
     * Only scheme and host decide the branch, so port and path are ignored; any other host keeps
     * the request as is.
     */
    fun rewriteRequest(request: Request) =
        when (val baseUrl = "${request.url.scheme}://${request.url.host}") {
            "https://api.weather.example", "http://192.168.1.38" -> signRequest(request)
            "https://restapi.amap.com" -> addApiKey(request)
            else -> request
        }

    // 执行签名
    fun signRequest(request: Request): Request {
        val list = buildCommonParams()
        val urlQueryParameterNames = request.url.queryParameterNames
        val newBuilder = request.url.newBuilder()
        // Each query parameter joins the signed list after the common fields and is stripped from
        // the URL, so only the signature parameter remains; a repeated name contributes just its
        // first value.
        for (param in urlQueryParameterNames) {
            val pairValue = request.url.queryParameterValues(param)[0]
            if (pairValue != null) {
                list.add(Pair(param, pairValue))
            }
            newBuilder.removeAllQueryParameters(param)
        }
        newBuilder.addQueryParameter("value", SignatureHelper.sign(list))
        Logger.debug("WeatherInterceptor执行 输出Url:${newBuilder.build().toUrl()}")
        return request.newBuilder().url(newBuilder.build()).build()
    }

    fun addApiKey(request: Request): Request {
        val newBuilder = request.url.newBuilder()
        newBuilder.addQueryParameter("key", "")
        return request.newBuilder().url(newBuilder.build()).build()
    }

    /**
     * 公共请求参数
     */
    fun buildCommonParams() = mutableListOf(
        Pair("appid", SdkManager.getAppId()),
        Pair("prjid", SdkManager.getProjectId()),
        Pair("channel", SdkManager.getChannel()),
        Pair("platform", "android"),
        Pair("imei", SdkManager.getDeviceId()),
        Pair("oaid", SdkManager.getOaid()),
        Pair("lsn", SdkManager.getLsn()),
        Pair("timestamp", System.currentTimeMillis().toString())
    )

    fun shouldIntercept(request: Request): Boolean {
        val path = request.url.pathSegments
        val urlPath = StringBuilder()
        // Joins segments with '/' but no leading slash, so the path /v1/now yields "v1/now" for
        // the whitelist lookup.
        for ((index, value) in path.withIndex()) {
            if (index + 1 == path.size) {
                // 不添加最后一个 "/"
                urlPath.append(value)
                break
            } else {
                urlPath.append(value).append("/")
            }
        }
        return isInWhitelist(urlPath.toString())
    }

    // 此白名单是请求的Url路径
    fun isInWhitelist(url: String): Boolean {
        for (item in WhitelistConfig.getWhitelist()) {
            // Exact string comparison; getWhitelist is called afresh on each check.
            if (item == url) {
                Logger.debug("WeatherInterceptor执行 白名单匹配:${url}")
                return true
            }
        }
        Logger.debug("WeatherInterceptor执行 名单不匹配:${url}")
        return false
    }

    fun handlePost(request: Request?): Request? {
        return request
    }
}
