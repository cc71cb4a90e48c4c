package app.common.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Colours (and, if asked, bolds) each of [highlights] where it first stands in a text. */
object SpanBuilder {

    fun buildSpan(text: String, highlights: Array<String>, highlightColor: Int, bold: Boolean = false): CharSequence {
        val span = SpannableString(text)
        for (highlight in highlights) {
            if (highlight.isEmpty()) continue
            val start = text.indexOf(highlight)
            if (start < 0) continue
            val end = start + highlight.length
            span.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
