package app.livedata

/** An observer of a LiveData: androidx's Observer under the name the callers use. */
typealias LiveDataObserver<T> = androidx.lifecycle.Observer<T>
