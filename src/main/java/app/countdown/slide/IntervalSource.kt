package app.countdown.slide

import adsdk.params.AdRequestParams
import app.lib.core.support.async.worker.TickWorker
import java.util.concurrent.TimeUnit
import stream.core.base.future.TaskFuture

class IntervalSource(private val host: AdRequestParams) {
    val worker by lazy { TickWorker(host) }

    fun ticker(unit: TimeUnit, now: Long): TaskFuture<Long> {
        return TaskFuture.interval(0, 1, unit)
            .take(now)
            .observeOn(createSubject())
    }

    fun <T> createSubject(): TickWorker.TickSubject<T> = worker.toSubject()
}
