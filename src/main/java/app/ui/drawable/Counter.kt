/*
 * A mutable tally that one applyBackground call shares across all its states.
 */
package app.ui.drawable

class Counter(var count: Int) {
    fun isZero(): Boolean {
        return count == 0
    }

    fun increment() {
        count++
    }
}
