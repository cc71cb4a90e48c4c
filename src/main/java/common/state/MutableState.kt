package common.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The app's observable value (the fullest of the MutableState names the tree imports): a
 * MutableLiveData, empty or with a first value.
 */
open class MutableState<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /** Sets the value from any thread (posted to the main thread). */
    fun emit(value: T) = postValue(value)

    /** Sets the value from any thread (posted to the main thread). */
    fun update(value: T) = postValue(value)

    /** Observes the value while the owner is started (`o0ooO`, the obfuscated name the callers use). */
    fun o0ooO(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    /** Sets the value from any thread (posted to the main thread). */
    fun dispatch(value: T) = postValue(value)

    /** The value held now, or null. */
    fun current(): T? = value
}
