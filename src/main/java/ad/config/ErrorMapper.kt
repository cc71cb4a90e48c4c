/*
 * Turns throwables into one-entry string maps of error parameters. toErrorParams tests exception
 * types in the order written and the first match wins; anything that matches none falls to the
 * else branch. Every key and value is made at call time by StringDecoder or ByteStringDecryptor.
 * ofMessage builds the same one-entry shape from a caller's text.
 */
@file:JvmName("ErrorMapper")

package ad.config

import android.net.ParseException
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * These top-level values are computed once, when the file's class is first initialized, each by
 * one of the two decoders.
 */
val CODE_HTTP: String = StringDecoder.decode(byteArrayOf(), 170)
val CODE_PARSE: String = ByteStringDecryptor.decryptString(byteArrayOf(), 71)
val CODE_JSON: String = StringDecoder.decode(byteArrayOf(), 205)
val CODE_NETWORK: String = ByteStringDecryptor.decryptString(byteArrayOf(), 165)
val CODE_HOST: String = StringDecoder.decode(byteArrayOf(), 243)
val CODE_CALL_API: String = StringDecoder.decode(byteArrayOf(), 104)
val CODE_OTHER: String = ByteStringDecryptor.decryptString(byteArrayOf(), 140)

/**
 * 将异常转成对应的错误参数
 *
 * @return 错误信息
 */
fun toErrorParams(e: Throwable): Map<String, String> {
    // Each branch builds a fresh single-entry map, so a caller can merge the result into other
    // parameters without sharing it.
    return when (e) {
        is HttpException -> {
            // Only the HTTP status is kept; for example, a 404 response gives the string "404" as
            // the value.
            mapOf(
                ByteStringDecryptor.decryptString(byteArrayOf(), 171) to e.code().toString()
            )
        }

        is JsonParseException -> {
            mapOf(
                StringDecoder.decode(byteArrayOf(), 72) to ByteStringDecryptor.decryptString(byteArrayOf(), 86)
            )
        }

        is JSONException -> {
            mapOf(
                ByteStringDecryptor.decryptString(byteArrayOf(), 79) to ByteStringDecryptor.decryptString(byteArrayOf(), 248)
            )
        }

        is ParseException -> {
            mapOf(
                StringDecoder.decode(byteArrayOf(), 215) to ByteStringDecryptor.decryptString(byteArrayOf(), 148)
            )
        }

        is ConnectException -> {
            mapOf(
                ByteStringDecryptor.decryptString(byteArrayOf(), 71) to ByteStringDecryptor.decryptString(byteArrayOf(), 114)
            )
        }

        is UnknownHostException -> {
            mapOf(
                StringDecoder.decode(byteArrayOf(), 157) to ByteStringDecryptor.decryptString(byteArrayOf(), 254)
            )
        }

        is ApiResponseException -> {
            // The value is a decoded prefix followed by respCode's string form, so different
            // response codes give different values under the same key.
            mapOf(
                ByteStringDecryptor.decryptString(byteArrayOf(), 225) to ByteStringDecryptor.decryptString(byteArrayOf(), 202) + e.respCode
            )
        }

        else -> {
            // Types not listed above, including any other IOException, end up here with one fixed
            // key and value.
            mapOf(
                StringDecoder.decode(byteArrayOf(), 172) to StringDecoder.decode(byteArrayOf(), 234)
            )
        }
    }
}

/**
 * Wraps the caller's message under one fixed decoded key and leaves the message unchanged.
 */
fun ofMessage(message: String): Map<String, String> {
    return mapOf(
        ByteStringDecryptor.decryptString(byteArrayOf(), 102) to message
    )
}
