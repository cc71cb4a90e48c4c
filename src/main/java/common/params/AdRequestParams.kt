package common.params

/** The owner whose lifecycle a scheduled task follows: androidx's LifecycleOwner under the name the callers use. */
typealias AdRequestParams = androidx.lifecycle.LifecycleOwner
