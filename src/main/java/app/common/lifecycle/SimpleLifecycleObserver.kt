package app.common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

/** A lifecycle observer that overrides only the events it needs. */
interface SimpleLifecycleObserver : DefaultLifecycleObserver

fun Lifecycle.bindObserver(observer: SimpleLifecycleObserver) {
    addObserver(observer)
}
