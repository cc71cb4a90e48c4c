package o00OOooo.o0oooo0

/** The view-model base the callers extend: androidx's ViewModel. */
typealias ooO0O0O0 = androidx.lifecycle.ViewModel
