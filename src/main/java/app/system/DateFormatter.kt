package app.system

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a date with a pattern, for the crash log's header. */
object DateFormatter {

    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun formatMillis(millis: Long, pattern: String): String = formatDate(Date(millis), pattern)
}
