/*
 * Builds debug console text. ExpiryLabelFormatter maps a timestamp to the label, its lifetime and
 * a status that switches while the timestamp is younger than the lifetime. LogEntryFormatter
 * renders an ad slot as one line and adds its paths when there are any.
 */
package app.console

import ad.config.model.RemoteConfig
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.absoluteValue

class LogFormatters {
    class ExpiryLabelFormatter(

        private val ttlSeconds: Long,

        private val label: String
    ) : Function<Long, String> {

        override fun apply(timestamp: Long): String {
            var status = ByteStringDecryptor.decryptString(byteArrayOf(), 124)
            // A lifetime of zero or less always keeps the first status.
            if (ttlSeconds > 0L) {
                // absoluteValue makes a future timestamp count by its distance from now; with ttl
                // 60, a timestamp 90 seconds off gives age 90 and the first status.
                val age = (System.currentTimeMillis() - timestamp).absoluteValue / 1000L
                if (age < ttlSeconds) {
                    status = StringDecoder.decode(byteArrayOf(), 253)

                }
            }
            // Only -1 is replaced by a fixed text; 0 and other values print as numbers.
            val remaining = if (ttlSeconds != -1L) ttlSeconds.toString() else StringDecoder.decode(byteArrayOf(), 150)
            return label + ByteStringDecryptor.decryptString(byteArrayOf(), 156) + remaining + StringDecoder.decode(byteArrayOf(), 156) + status
        }
    }

    object LogEntryFormatter : (RemoteConfig.AdSlot) -> CharSequence {
        override fun invoke(adSlot: RemoteConfig.AdSlot): CharSequence {
            // Null and empty path lists take this branch, which lets the !! below hold.
            return if (adSlot.paths.isNullOrEmpty()) {
                adSlot.label + ":" + adSlot.maxShowsText + ByteStringDecryptor.decryptString(byteArrayOf(), 167) + adSlot.close + "]"
            } else
                adSlot.label + ":" + adSlot.maxShowsText + StringDecoder.decode(byteArrayOf(), 136) + adSlot.close + StringDecoder.decode(byteArrayOf(), 184) + adSlot.paths!!.joinToString(StringDecoder.decode(byteArrayOf(), 155)) { it } + ")"
        }
    }

}
