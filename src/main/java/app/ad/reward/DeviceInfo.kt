/*
 * Reads device properties (model, brand, Android ID, music stream volume) and builds signed
 * request parameters. sign sorts the caller's pairs by key and joins the non-empty ones through
 * joinParams. It then appends a decoded separator and SdkManager's app key, and takes the MD5 of
 * the result as uppercase hex. That hash is added back as one more pair, encodeParams turns the
 * pairs into JSON, and the JSON is returned Base64Url-encoded. parseExtras can produce the pair
 * list that sign expects.
 */
package app.ad.reward

import android.annotation.SuppressLint
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.base.core.infra.log.debug.DebugLog
import app.log.Logger
import app.common.context.AppContextHolder
import app.bootstrap.SdkManager
import app.json.JsonHelper
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import java.util.Locale

object DeviceInfo {
    fun getModel(): String {
        return Build.MODEL
    }

    /**
     * Serializes the object with JsonHelper and makes one pair per top-level key, using the
     * value's toString, so nested objects come out as their JSON text; a null JSON string gives an
     * empty list.
     */
    fun <T> parseExtras(extraJson: T & Any): MutableList<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        val jsonStr = JsonHelper.toJson(extraJson)
        jsonStr?.let { json ->
            val jsonObj = JSONObject(json)
            for (key in jsonObj.keys()) {
                list.add(key to jsonObj.get(key).toString())
            }
        }
        return list
    }


    fun getBrand(): String {
        return Build.BRAND
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        val id = Settings.Secure.getString(
            AppContextHolder.getContext().getContentResolver(),
            ByteStringDecryptor.decode(byteArrayOf(), 240)
        )
        Log.i(
            StringDecoder.decode(byteArrayOf(), 221),
            ByteStringDecryptor.decode(byteArrayOf(), 19) + id
        )
        return id
    }

    fun getMusicVolume(): Int {
        // The cast is to a nullable AudioManager, so a null service lookup returns 0 instead of
        // throwing.
        val audioManager =
            AppContextHolder.getContext()
                .getSystemService(ByteStringDecryptor.decode(byteArrayOf(), 82)) as AudioManager?
        return audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
    }

    fun encodeParams(sortedParams: List<Pair<String, String>>): String? {
        // Pairs with empty values are dropped; associate keeps the last value for a repeated key,
        // e.g. [a=1, a=2] becomes {a=2}.
        return sortedParams.filterNot { it.second.isNullOrEmpty() }.associate {
            Pair(it.first, it.second)
        }.toJson()

    }

    fun sign(params: MutableList<Pair<String, String>>): String {
        // Sorts the caller's list in place by key so the hash does not depend on insertion order;
        // null pairs sort last.
        params.sortWith { o1, o2 ->

            if (o1 == null) {
                if (o2 == null) 0 else 1
            } else if (o2 == null) {
                -1
            } else {
                o1.first.compareTo(o2.first)
            }
        }

        val joinedParams = DeviceInfo.joinParams(
            params,
            true
        )
        // The hashed string is the joined params, a decoded separator, then the app key, so the
        // key feeds the hash but is not itself sent.
        val forSignStr = joinedParams.plus(
            ByteStringDecryptor.decode(byteArrayOf(), 136)
        ).plus(SdkManager.getAppKey())
        if (DebugLog.loggable(1)) {
            Logger.getLogger(
                ByteStringDecryptor.decode(byteArrayOf(), 241) +
                    DeviceInfo::class.java.simpleName
            ).log(
                ByteStringDecryptor.decode(byteArrayOf(), 191) +
                    joinedParams
            )
        }
        val sign =
            forSignStr.encodeUtf8().md5().hex().uppercase(Locale.getDefault())
        // The hash is appended after joining, so it is not part of its own input, and the caller's
        // list now holds it.
        params.add(
            ByteStringDecryptor.decode(byteArrayOf(), 0) to sign
        )
        val finalParams = encodeParams(
            params,
        )
        if (DebugLog.loggable(1)) {
            Logger.getLogger(
                StringDecoder.decode(byteArrayOf(), 11) + DeviceInfo::class.java.simpleName
            ).log(
                StringDecoder.decode(byteArrayOf(), 64) + finalParams
            )
        }
        // Returns an empty string when JSON encoding yields null.
        return finalParams?.encodeUtf8()?.base64Url() ?: ""
    }

    /**
     * @param exc exclude value which is null or empty
     */
    fun joinParams(
        params: List<Pair<String, String>>,
        exc: Boolean,
    ): String {
        // With exc true, empty values and the pair whose key matches a decoded name are left out;
        // with exc false, every pair is joined as key=value.
        return (if (exc) {
            params.filter {
                !it.second.isNullOrEmpty() &&
                    it.first != ByteStringDecryptor.decode(byteArrayOf(), 196)
            }
        } else {
            params
        }).joinToString(separator = StringDecoder.decode(byteArrayOf(), 145)) {
            "${it.first}=${it.second}"
        }
    }

}
