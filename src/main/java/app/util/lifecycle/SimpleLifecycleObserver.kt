package app.util.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

/** A lifecycle observer whose callbacks all default to nothing. */
interface SimpleLifecycleObserver : DefaultLifecycleObserver

fun addLifecycleObserver(lifecycle: Lifecycle, observer: SimpleLifecycleObserver) {
    lifecycle.addObserver(observer)
}
