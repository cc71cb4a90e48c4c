package common.state

/** The owner whose lifecycle an animator follows: androidx's LifecycleOwner under the name the callers use. */
typealias AdRequestParams = androidx.lifecycle.LifecycleOwner
