package support.lifecycle

/** A view model: androidx's ViewModel under the name the callers use. */
typealias ViewModel = androidx.lifecycle.ViewModel
