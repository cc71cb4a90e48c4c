package app.base.lib.common.ui.timer

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * 页面定时任务：延时在主线程执行，页面已结束则不执行
 */
class AdEventChannel(private val activity: Activity) {

    fun schedule(delayMillis: Long, action: () -> Unit): ScheduledTask {
        val task = ScheduledTask {
            if (!activity.isFinishing) action()
        }
        handler.postDelayed(task, delayMillis)
        return task
    }

    class ScheduledTask(private val action: () -> Unit) : Runnable {
        override fun run() = action()

        fun cancel() {
            handler.removeCallbacks(this)
        }
    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())
    }
}
