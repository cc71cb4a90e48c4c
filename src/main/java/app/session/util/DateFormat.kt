package app.session.util

import java.text.SimpleDateFormat
import java.util.Locale

/** Formats a time in milliseconds with the given pattern. */
fun formatDate(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(millis)
