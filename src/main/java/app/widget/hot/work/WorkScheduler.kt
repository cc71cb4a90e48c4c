/*
 * Schedules and cancels the two background jobs behind the hot widget through ProxyWorker:
 * HotNewsWorker, and the minute-aligned HotTimeWorker.
 */
package app.widget.hot.work

import app.android.util.AppHolder
import app.widget.hot.HotWidgetUpdater
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit

object WorkScheduler {

    fun scheduleRefresh() {
        // HotNewsWorker is queued 5 seconds out (5000 ms), while the time worker is queued with no
        // delay.
        enqueueDelayed(5)
        enqueueTimeWork()
    }

    fun enqueueDelayed(seconds: Long = 0) {
        ProxyWorker.schedule(
            HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(seconds)
        )
    }

    fun refreshHotWidgets() {
        // Nothing is drawn or scheduled unless at least one hot widget is placed on Android 8.0 or
        // later.
        if (HotWidgetUpdater.isSupported(AppHolder.getContext())) {
            HotWidgetUpdater.update()
            scheduleRefresh()
        }
    }

    fun cancelWidgetUpdate() = ProxyWorker.cancel(HotNewsWorker::class.java)

    fun cancelTimeWork() = ProxyWorker.cancel(HotTimeWorker::class.java)

    fun cancelAll() {
        cancelWidgetUpdate()
        cancelTimeWork()
    }

    fun enqueueTimeWork(seconds: Long = 0) {
        ProxyWorker.schedule(
            HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(seconds)
        )
    }
}
