package app.common.util

import app.animation.fly.SpanFormatter

/** Colours (and, if asked, bolds) each of [highlights] where it first stands in a text: SpanFormatter's rule. */
object SpanBuilder {

    fun buildSpan(text: String, highlights: Array<String>, highlightColor: Int, bold: Boolean = false): CharSequence =
        SpanFormatter.colorWordsStyled(text, arrayOf<String?>(*highlights), highlightColor, bold)
}
