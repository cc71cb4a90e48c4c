package app.state

import common.state.MutableState

/**
 * An observable state value ([update] from any thread, [get] the value held now); [holder] is the
 * app's shared one, which the debug console shows.
 */
class StateHolder<T> : MutableState<T>() {

    fun get(): T? = value

    companion object {
        private val shared = StateHolder<Any>()

        fun holder(): StateHolder<Any> = shared
    }
}
