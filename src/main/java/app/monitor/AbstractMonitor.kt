/*
 * Gives monitors a start/stop cycle guarded by an atomic flag: start calls onStart only when not
 * already started, and onDone calls run only while started.
 */
package app.monitor

import app.file.open.DoneCallback
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractMonitor internal constructor(internal val consumer: Consumer<String>) : DoneCallback, Runnable {

    private val started: AtomicBoolean = AtomicBoolean(false)

    open fun onStart() {}

    fun start() {
        if (started.compareAndSet(false, true)) {
            onStart()
        }
    }

    override fun onDone() {
        // Resetting the flag lets a later start call onStart again; onDone before any start does
        // nothing.
        if (started.compareAndSet(true, false)) {
            run()
        }
    }

    internal fun emit(value: String) {
        consumer.accept(value)
    }
}
