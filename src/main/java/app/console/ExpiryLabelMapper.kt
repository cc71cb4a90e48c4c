/*
 * Turns a last-update timestamp into a label: the prefix, a separator, the TTL (or a fixed text
 * when it is -1), a fixed piece, then a status picked by how fresh the update is.
 */
package app.console

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class ExpiryLabelMapper(private val ttlSeconds: Long, private val prefix: String) : Function<Long, String> {
    override fun apply(lastUpdateTime: Long): String {
        return ByteStringDecryptor.decryptString(byteArrayOf(), 38).let { status ->
            lastUpdateTime.run {
                // With ttl 60 and an update 30 s ago, 30 < 60 picks the fresh status; if more time
                // has passed, or ttl is not positive, the default status stays.
                if (ttlSeconds > 0) {
                    (System.currentTimeMillis() - this).let {
                        abs(it).toLong() / 1000
                    }.let {
                        if (it < ttlSeconds) {
                            ByteStringDecryptor.decryptString(byteArrayOf(), 149)
                        } else status
                    }
                } else status
            }
        }.run {
            prefix +
                    StringDecoder.decode(byteArrayOf(13, 45), 55) +
                    (if (ttlSeconds != -1L) "$ttlSeconds"
                    else StringDecoder.decode(byteArrayOf(), 173)) +
                    ByteStringDecryptor.decryptString(
                        byteArrayOf(),
                        92,
                    ) + this
        }
    }
}
