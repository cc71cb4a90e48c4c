/*
 * Gives MutableState's postValue, setValue and current-value read the short names o0ooo0o,
 * o00o0OOO and o0OOoo.
 */
package o00OOooo.o0oooo0

import androidx.lifecycle.MutableLiveData

/**
 * 可修改的LiveData：o0ooo0o 从任意线程投递，o00o0OOO 在主线程设置，o0ooO 观察
 */
open class o0Oo0Oo<T> : common.state.MutableState<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun o0ooo0o(value: T) = postValue(value)

    fun o00o0OOO(value: T) = setValue(value)

    fun o0OOoo(): T? = value
}
