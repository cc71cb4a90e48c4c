/*
 * Formats a millisecond timestamp with a SimpleDateFormat pattern, falling back to decoded strings
 * for null, zero or failure.
 */
@file:JvmName("DateFormatter")

package app.countdown.slide

import app.codec.StringDecoder
import java.text.SimpleDateFormat

fun format2(datetime: Long?, format: String): String {
    return if (datetime == null || datetime == 0L) {
        StringDecoder.decode(byteArrayOf(), 64)
    } else {
        // A bad pattern or value throws here and yields the second fallback.
        try {
            SimpleDateFormat(format).format(datetime)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), 242)
        }
    }

}
