package lib.lifecycle

import androidx.lifecycle.Observer

/** An observer of a LiveData value. */
interface LiveDataObserver<T> : Observer<T>
