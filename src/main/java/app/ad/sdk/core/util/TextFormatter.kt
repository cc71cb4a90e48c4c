package app.ad.sdk.core.util

/** The text a countdown label shows: the given text as it is. */
object TextFormatter {
    fun format(text: String): String = text
}
