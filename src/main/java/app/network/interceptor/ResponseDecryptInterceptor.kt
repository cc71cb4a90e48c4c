/*
 * Rewrites every OkHttp response body. intercept reads the full body as text, runs it through
 * decryptBody, and rebuilds the response with the result and the original media type. decryptBody
 * parses the text as a JSON object and, when the marker field is present and non-empty, puts the
 * CryptoUtil output back into it. Any Exception leaves the text as read and goes to logThrottled,
 * which broadcasts the error's simple class name through LogDispatcher.
 */
package app.network.interceptor

import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.text.TextTable
import ad.config.CryptoUtil
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject

class ResponseDecryptInterceptor : Interceptor {

    private var lastErrorLogTime = 0L
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.proceed(chain.request())
        val body = original.body
        val mediaType = body?.contentType()
        // string() consumes the original body, so a fresh body must be built. A null body becomes
        // an empty string, which JSONObject rejects, so it reaches the catch.
        var raw = body?.string().orEmpty()
        try {
            raw = decryptBody(raw)
        } catch (error: Exception) {
            error.printStackTrace()
            logThrottled(error)
        }
        return original.newBuilder()
            .body(raw.toResponseBody(mediaType))
            .build()
    }

    // Replaces the encrypted payload with its decrypted JSON array or object
    fun decryptBody(raw: String): String {
        val root = JSONObject(raw)
        if (!root.has(ByteStringDecryptor.decryptString(byteArrayOf(), 237))) return raw
        val encrypted = root.getString(ByteStringDecryptor.decryptString(byteArrayOf(), 35))
        if (encrypted.isEmpty()) return raw
        val plain = CryptoUtil.decryptString(encrypted)
        if (plain.contains(StringDecoder.decode(byteArrayOf(), 24))) {
            root.put(StringDecoder.decode(byteArrayOf(), 236), JSONArray(plain))
        } else {
            root.put(StringDecoder.decode(byteArrayOf(), 81), JSONObject(plain))
        }
        return root.toString()
    }

    // Reports at most one failure every five seconds
    fun logThrottled(error: Exception) {
        val now = System.currentTimeMillis()
        // For example, after a report at 10000 ms, a failure at 14999 is dropped, while one at
        // 15000 is reported and becomes the new mark.
        if (now - lastErrorLogTime < TimeUnit.SECONDS.toMillis(5)) return
        lastErrorLogTime = now
        val simpleName = error.javaClass.simpleName
        LogDispatcher.broadcast(
            TextTable.eventName(),
            mapOf(
                ByteStringDecryptor.decryptString(byteArrayOf(), 147) to ByteStringDecryptor.decryptString(byteArrayOf(), 53),
                ByteStringDecryptor.decryptString(byteArrayOf(), 184) to simpleName,
            ),
        )
    }

}
