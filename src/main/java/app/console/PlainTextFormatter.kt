/*
 * Passes a string through unchanged, typed as a CharSequence for display.
 */
package app.console

object PlainTextFormatter : (String) -> CharSequence {
    override fun invoke(item: String): CharSequence = item
}
