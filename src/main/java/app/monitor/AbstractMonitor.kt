package app.monitor

import app.file.open.DoneCallback
import java.util.concurrent.atomic.AtomicBoolean
import o00OOooo.oOo00ooO.oO0Oo0o0.o00OOO0

abstract class AbstractMonitor internal constructor(internal val consumer: o00OOO0<String>) : DoneCallback, Runnable {

    private val started: AtomicBoolean = AtomicBoolean(false)

    open fun onStart() {}

    fun start() {
        if (started.compareAndSet(false, true)) {
            onStart()
        }
    }

    override fun onDone() {
        if (started.compareAndSet(true, false)) {
            run()
        }
    }

    internal fun emit(value: String) {
        consumer.accept(value)
    }
}
