package app.common.span

/** Colours each of the highlights where it first stands in a text (see app.common.util.SpanBuilder). */
object SpanBuilder {

    fun build(text: String, highlights: Array<String>, colorSpan: Int): CharSequence =
        app.common.util.SpanBuilder.buildSpan(text, highlights, colorSpan)
}
