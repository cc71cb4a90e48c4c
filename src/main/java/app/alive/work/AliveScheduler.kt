package app.alive.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.common.context.AppContextHolder
import com.tz.gg.appproxy.wk.AppAliveWork
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Time helpers of the app's scheduled workers: delays in seconds and readable times for their logs. */
object AliveScheduler {

    /** A delay of [seconds] seconds, in the seconds the schedulers take. */
    @JvmStatic
    fun secondsDelta(seconds: Int): Long = seconds.toLong()

    /** Runs the alive-day worker once after [delaySeconds] seconds, in place of a run already scheduled. */
    @JvmStatic
    fun scheduleAppAlive(delaySeconds: Long) {
        val builder = OneTimeWorkRequestBuilder<AppAliveWork>().addTag(AppAliveWork.workTag)
        if (delaySeconds > 0) builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        WorkManager.getInstance(AppContextHolder.get())
            .enqueueUniqueWork(AppAliveWork.workName, ExistingWorkPolicy.REPLACE, builder.build())
    }

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.time)

    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
