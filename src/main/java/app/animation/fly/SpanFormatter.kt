/*
 * Builds SpannableStrings that restyle the first occurrence of given substrings with a text
 * colour, background colour, absolute size or bold weight. The word and highlight methods find
 * each substring with indexOf and pass its start and end to the set helpers, and each helper
 * attaches one span over that range.
 */
package app.animation.fly

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanFormatter {

    fun colorWords(text: String, colors: Array<String?>, colour: Int): SpannableString {
        return colorWordsStyled(text, colors, colour, bold = false)
    }

    /**
     * A colour of 0 returns the text unstyled, and null tokens are skipped. Processing stops at
     * the first token that is not found, and spans already set are kept: for "red and blue" with
     * tokens "blue", "x", "red", only "blue" gets coloured.
     */
    fun colorWordsStyled(text: String, colors: Array<String?>, colour: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(text)
        if (colour == 0) return spannable
        colors.forEach { colorToken ->
            colorToken?.let { colorKey ->
                val start = text.indexOf(colorKey)
                if (start < 0) return spannable
                setForeground(spannable, colour, start, start + colorKey.length)
                setBold(spannable, bold, start, start + colorKey.length)
            }
        }
        return spannable
    }

    fun sizeWords(text: String, sizes: Array<String?>, size: Int): SpannableString {
        return sizeWordsStyled(text, sizes, size, bold = false)
    }

    /**
     * Works the same way as colorWordsStyled, but a size of 0 or less returns the text unstyled.
     */
    fun sizeWordsStyled(text: String, sizes: Array<String?>, size: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(text)
        if (size <= 0) return spannable
        sizes.forEach { sizeToken ->
            sizeToken?.let { sizeKey ->
                val start = text.indexOf(sizeKey)
                if (start < 0) return spannable
                setAbsoluteSize(spannable, size, start, start + sizeKey.length)
                setBold(spannable, bold, start, start + sizeKey.length)
            }
        }
        return spannable
    }

    /**
     * Only the checks on highlight and colour decide whether anything is styled, and the size span
     * is applied with whatever size is passed.
     */
    fun highlightText(text: String, highlight: String?, size: Int, colour: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(text)
        if (highlight == null || colour == 0) return spannable
        val start = text.indexOf(highlight)
        if (start < 0) return spannable
        setAbsoluteSize(spannable, size, start, start + highlight.length)
        setForeground(spannable, colour, start, start + highlight.length)
        setBold(spannable, bold, start, start + highlight.length)
        return spannable
    }

    /**
     * Like highlightText, but the colour fills behind the text and no bold is applied.
     */
    fun highlightBackground(text: String, highlight: String?, size: Int, colour: Int): SpannableString {
        val spannable = SpannableString(text)
        if (highlight == null || colour == 0) return spannable
        val start = text.indexOf(highlight)
        if (start < 0) return spannable
        setAbsoluteSize(spannable, size, start, start + highlight.length)
        setBackground(spannable, colour, start, start + highlight.length)
        return spannable
    }

    /**
     * The true flag makes the size count in density-independent pixels rather than raw pixels.
     */
    fun setAbsoluteSize(spannable: SpannableString, size: Int, start: Int, end: Int) {
        spannable.setSpan(AbsoluteSizeSpan(size, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setBold(spannable: SpannableString, enabled: Boolean, start: Int, end: Int) {
        if (enabled) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * EXCLUSIVE_EXCLUSIVE spans do not grow to cover text that is later inserted at either edge.
     */
    fun setForeground(spannable: SpannableString, colour: Int, start: Int, end: Int) {
        spannable.setSpan(ForegroundColorSpan(colour), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setBackground(spannable: SpannableString, colour: Int, start: Int, end: Int) {
        spannable.setSpan(BackgroundColorSpan(colour), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
