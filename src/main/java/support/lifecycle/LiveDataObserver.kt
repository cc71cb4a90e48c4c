package support.lifecycle

/** LiveData's observer, under the name its callers import. */
typealias LiveDataObserver<T> = androidx.lifecycle.Observer<T>
