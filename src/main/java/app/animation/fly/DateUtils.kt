/*
 * Date helpers built on the default Calendar and Locale: day counts between timestamps, today
 * checks and weekday labels, plus formatting that isSameDay and formatNow route through
 * formatDate. Each call builds fresh Calendar and SimpleDateFormat instances, so no state is kept
 * between calls.
 */
package app.animation.fly

import android.util.Log
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    init {
        // Decoded when the object loads; the results are not kept.
        ByteStringDecryptor.bst(byteArrayOf(), 13)
        ByteStringDecryptor.bst(byteArrayOf(), 254)
        ByteStringDecryptor.bst(byteArrayOf(), 161)
        StringDecoder.decode(byteArrayOf(), 46)
        ByteStringDecryptor.bst(byteArrayOf(), 195)
    }

    /**
     * Both instants are cut to local midnight before subtracting, so only calendar days count;
     * rounding the millisecond gap absorbs a 23- or 25-hour day around a daylight-saving change.
     * Example: 23:00 one day to 01:00 the next gives 1, and an end before the start gives a
     * negative count.
     */
    fun daysBetween(startMillis: Long, endMillis: Long): Int {
        val calStart = Calendar.getInstance() ?: return 0
        val calEnd = Calendar.getInstance() ?: return 0

        calStart.time = java.util.Date(startMillis)
        calStart[Calendar.HOUR_OF_DAY] = 0
        calStart[Calendar.MINUTE] = 0
        calStart[Calendar.SECOND] = 0
        calStart[Calendar.MILLISECOND] = 0

        calEnd.time = java.util.Date(endMillis)
        calEnd[Calendar.HOUR_OF_DAY] = 0
        calEnd[Calendar.MINUTE] = 0
        calEnd[Calendar.SECOND] = 0
        calEnd[Calendar.MILLISECOND] = 0

        val diff = calEnd.time.time - calStart.time.time
        return Math.round(diff / 86400000.0).toInt()
    }

    /**
     * Formats the given instant and the current time with two separately decoded patterns, logs
     * both, and returns true only when the two strings match exactly.
     */
    fun isSameDay(dateMillis: Long): Boolean {
        val date = formatMillis(dateMillis, ByteStringDecryptor.bst(byteArrayOf(), 66))
        val nowDate = formatNow(StringDecoder.decode(byteArrayOf(), 185))
        Log.i(
            ByteStringDecryptor.bst(byteArrayOf(), 96),
            ByteStringDecryptor.bst(byteArrayOf(), 54) + date + ByteStringDecryptor.bst(byteArrayOf(), 45) + nowDate
        )
        return date == nowDate
    }


    /**
     * A new formatter is built on each call; an invalid pattern makes SimpleDateFormat throw
     * IllegalArgumentException.
     */
    fun formatDate(date: java.util.Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    fun formatMillis(timeMillis: Long, pattern: String): String {
        return formatDate(java.util.Date(timeMillis), pattern)
    }

    fun weekdayName(date: Long): String {
        val cal = Calendar.getInstance().apply { timeInMillis = date }
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so the modulo puts Saturday at 0 and
        // Sunday at 1; the else branch is not reached.
        return when (cal.get(Calendar.DAY_OF_WEEK) % 7) {
            0 -> StringDecoder.decode(byteArrayOf(), 222)
            1 -> StringDecoder.decode(byteArrayOf(), 146)
            2 -> StringDecoder.decode(byteArrayOf(), 156)
            3 -> StringDecoder.decode(byteArrayOf(), 8)
            4 -> StringDecoder.decode(byteArrayOf(), 76)
            5 -> ByteStringDecryptor.bst(byteArrayOf(), 165)
            6 -> StringDecoder.decode(byteArrayOf(), 159)
            else -> ""
        }
    }

    /**
     * Null returns false; otherwise the day of year and year are compared with the current time in
     * the default time zone.
     */
    fun isNotToday(date: Long?): Boolean {
        return if (date != null) {
            val d1 = Calendar.getInstance()
            val d2 = Calendar.getInstance()
            d1.timeInMillis = date
            d1[Calendar.DAY_OF_YEAR] != d2[Calendar.DAY_OF_YEAR] || d1[Calendar.YEAR] != d2[Calendar.YEAR]
        } else false
    }

    fun isNewDay(date: Long?): Boolean = isNotToday(date)

    fun formatNow(pattern: String): String {
        return formatDate(java.util.Date(), pattern)
    }


}
