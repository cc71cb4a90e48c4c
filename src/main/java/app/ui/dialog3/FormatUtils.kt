/*
 * Formats values for dialog text: seconds as zero-padded minutes:seconds, a float through a
 * pattern that ends with the decimal count, and dp to px by system display density. FormatUtils
 * exposes only the float formatter.
 */
package app.ui.dialog3

import android.content.res.Resources
import app.codec.StringDecoder
import kotlin.math.roundToInt

/**
 * 将秒格式化为分:秒的格式
 */
internal fun Long.formatDuration(): String {
    // Example: 125 gives minute 2 and second 5, then "02:05"; minutes are not capped, so 3725
    // gives "62:05".
    val minute: Long = this / 60
    val second: Long = this - minute * 60
    val minuteStr: String = if (minute >= 10) minute.toString() else StringBuilder().append("0")
        .append(minute).toString()
    val secondStr: String = if (second >= 10) second.toString() else StringBuilder().append("0")
        .append(second).toString()
    return StringBuilder().append(minuteStr).append(":").append(secondStr).toString()
}

/**
 * 将浮点数格式化为字符串
 */
internal fun Float.formatFloat(decimal: Int): String {
    // String.format applies the default locale here.
    return String.format(StringDecoder.decode(byteArrayOf(), 129) + decimal + "", this)
}

/**
 * 将dp值转为px值
 */
internal fun Int.dpToPx() = (
    Resources.getSystem().displayMetrics.density * this
).roundToInt()

/** The object form the callers use (`FormatUtils.formatFloat(value, decimal)`) for the functions above. */
object FormatUtils {
    fun formatFloat(value: Float, decimal: Int): String = value.formatFloat(decimal)
}
