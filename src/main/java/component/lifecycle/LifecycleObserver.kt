package component.lifecycle

/** androidx's LifecycleObserver under the name these callers import. */
typealias LifecycleObserver = androidx.lifecycle.LifecycleObserver
