/*
 * Checks a file name against today's log name, which is the table prefix, then the current date in
 * the given pattern and default locale, then the suffix.
 */
package app.console

import app.codec.StringDecoder
import app.text.TextTable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 检查是否是今天的日志文件
 */
object DateLogHelper {

    fun isTodayLogName(fileName: String): Boolean {
        val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 241), Locale.getDefault())
        val todayDate = sdf.format(Date())
        return fileName == TextTable.prefix + todayDate + TextTable.suffix
    }
}
