/*
 * Keeps one shared MutableState of Int in a singleton object.
 */
package app.counter

import common.state.MutableState

object Counter {
    /**
     * Created once with the object, so every caller shares this instance.
     */
    val counter = MutableState<Int>()
}
