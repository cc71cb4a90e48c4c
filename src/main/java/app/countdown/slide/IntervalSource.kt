/*
 * Turns RxJava's interval into a finite counter bound to a host's lifecycle, through a binder
 * created lazily on first use.
 */
package app.countdown.slide

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.LifecycleBinder as TickWorker
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable

class IntervalSource(private val host: LifecycleOwner) {
    val worker by lazy { TickWorker(host) }

    fun ticker(unit: TimeUnit, now: Long): Observable<Long> {
        // The first tick is immediate. With now = 3 the stream emits 0, 1, 2 and completes, and
        // with now = 0 it completes at once.
        return Observable.interval(0, 1, unit)
            .take(now)
            .compose(createSubject())
    }

    fun <T> createSubject(): TickWorker.Transformer<T> = worker.bindToLifecycle()
}
