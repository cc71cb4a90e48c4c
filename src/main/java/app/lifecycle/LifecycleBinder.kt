/*
 * Ends Rx streams when a lifecycle owner is destroyed. One shared subject gets a value on
 * ON_DESTROY, or at once if the owner is already destroyed, and every transformer from
 * bindToLifecycle stops its stream at that value.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Binds Rx streams to [owner]'s lifecycle: a bound stream completes when the owner is destroyed.
 */
class LifecycleBinder(private val owner: LifecycleOwner) {

    /**
     * A BehaviorSubject replays its last value, so a stream bound after the destroy still
     * completes at once.
     */
    private val destroyed: BehaviorSubject<Unit> = BehaviorSubject.create()

    init {
        // An owner that is already destroyed sends no more events to a new observer, so the signal
        // has to be emitted here directly.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroyed.onNext(Unit)
        } else {
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(Unit)
            })
        }
    }

    fun <T> bindToLifecycle(): Transformer<T> = Transformer(destroyed)

    class Transformer<T>(private val destroyed: Observable<Unit>) : ObservableTransformer<T & Any, T & Any> {
        // takeUntil completes the stream and disposes the upstream at the first destroy signal.
        // Each call to bindToLifecycle gets a new transformer over the same subject.
        override fun apply(upstream: Observable<T & Any>): ObservableSource<T & Any> = upstream.takeUntil(destroyed)
    }
}
