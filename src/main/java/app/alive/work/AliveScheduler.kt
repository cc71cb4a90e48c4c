package app.alive.work

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Time helpers of the app's scheduled workers: delays in seconds and readable times for their logs. */
object AliveScheduler {

    /** A delay of [seconds] seconds, in the seconds the schedulers take. */
    @JvmStatic
    fun secondsDelta(seconds: Int): Long = seconds.toLong()

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.time)

    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
