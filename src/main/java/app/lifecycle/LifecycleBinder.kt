package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.PublishSubject

/** Ends the streams bound through [bindToLifecycle] when [owner] is destroyed. */
class LifecycleBinder(private val owner: LifecycleOwner) {

    private val destroyed: PublishSubject<Boolean> by lazy {
        PublishSubject.create<Boolean>().also { subject ->
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    subject.onNext(true)
                }
            })
        }
    }

    fun <T> bindToLifecycle(): Transformer<T> = Transformer(destroyed)

    class Transformer<T>(private val destroyed: Observable<Boolean>) : ObservableTransformer<T & Any, T & Any> {
        override fun apply(upstream: Observable<T & Any>): ObservableSource<T & Any> = upstream.takeUntil(destroyed)
    }
}
