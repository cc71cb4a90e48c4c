/*
 * A callback that takes an Int, ignores it and does nothing.
 */
package app.console

object TickCallback : (Int) -> Unit {
    override fun invoke(item: Int) = Unit
}
