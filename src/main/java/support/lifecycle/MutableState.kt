package support.lifecycle

/** An observable value that its owner sets: androidx's MutableLiveData under the name the callers use. */
typealias MutableState<T> = androidx.lifecycle.MutableLiveData<T>
