package o00OOooo.o0oooo0

/** androidx's LiveData Observer under the name the callers import. */
typealias oO0o0OOo<T> = androidx.lifecycle.Observer<T>
