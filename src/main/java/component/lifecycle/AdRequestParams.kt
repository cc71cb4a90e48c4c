package component.lifecycle

/** The owner whose lifecycle the callers observe (an Activity or Fragment): androidx's LifecycleOwner. */
typealias AdRequestParams = androidx.lifecycle.LifecycleOwner
