/*
 * Tracks the state of one ad request, including its listeners, retry and error counters, source
 * and eCPM. Only adName and the four constructor properties take part in data-class equals,
 * hashCode and copy, so the mutable body fields are ignored when requests are compared.
 */
package app.ad.request

import androidx.lifecycle.LifecycleOwner
import app.ads.wrapper.events.AdEventListener
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import java.util.HashMap

data class AdRequestInfo(
    val adName: String,
    var loader: LifecycleOwner? = null,
    var fallbackAd: AdEventListener? = null,
    var timestamp: Long = 0,
    var priority: Int = 0,
) {
    var retryCount: Int = 0
    var primaryAd: AdEventListener? = null
    var errorCode: Int = 0
    var extras: HashMap<String, String>? = null
    var secondaryAd: AdEventListener? = null
    var status: Int = 0
    var source = AdSource.UNKNOWN
    var ecpm: Float = 0f


    // Stores the pair under two fixed keys of the extras map.
    fun putExtra(name: String, value: String) {
        // The map is created lazily, so extras stays null until the first call.
        if (extras == null) {
            extras = HashMap()
        }
        // Because the keys are fixed, each call overwrites the previous pair instead of adding
        // another entry.
        extras?.put(StringDecoder.decode(byteArrayOf(), 24), name)
        extras?.put(StringDecoder.decode(byteArrayOf(), 23), value)

    }

    override fun toString(): String {
        // Shows loader and fallbackAd only as presence flags, and leaves out primaryAd,
        // secondaryAd, errorCode, status, ecpm and extras.
        return ByteStringDecryptor.decode(byteArrayOf(), 72) + adName +
            StringDecoder.decode(byteArrayOf(), 148) + (loader != null) +
            ByteStringDecryptor.decode(byteArrayOf(), 201) + (fallbackAd != null) +
            StringDecoder.decode(byteArrayOf(), 58) + timestamp +
            StringDecoder.decode(byteArrayOf(), 179) + priority +
            StringDecoder.decode(byteArrayOf(), 229) + source +
            StringDecoder.decode(byteArrayOf(), 242) + retryCount + ')'
    }
}
