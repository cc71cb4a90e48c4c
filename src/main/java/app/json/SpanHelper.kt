/*
 * Builds SpannableStrings that color, resize or embolden chosen words inside a text. Each public
 * builder wraps the source, finds a word's first occurrence with indexOf and passes that range to
 * the shared span setters. The plain color and size variants delegate with bold off. Spans are
 * exclusive at both ends, so text inserted at their edges stays unstyled.
 */
package app.json

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanHelper {
    fun applyColor(source: String, words: Array<String?>, color: Int): SpannableString {
        return applyColorAndBold(source, words, color, false)
    }

    fun applyColorAndBold(
        source: String,
        words: Array<String?>,
        color: Int,
        bold: Boolean
    ): SpannableString {
        val spannableString = SpannableString(source)
        // A color of 0 means no styling, so the text comes back without spans.
        if (color == 0) {
            return spannableString
        }

        for (word in words) {
            if (word == null) {
                continue
            }
            // Only the first occurrence is styled, so a word that appears twice gets its spans
            // once.
            val index = source.indexOf(word)
            // Stops at the first word not found, so later words stay unstyled: for words [a, x, b]
            // where x is absent, only a is styled.
            if (index < 0) {
                return spannableString
            }

            setColorSpan(spannableString, color, index, index + word.length)
            applyBold(spannableString, bold, index, index + word.length)
        }
        return spannableString
    }

    fun applySize(source: String, words: Array<String?>, size: Int): SpannableString {
        return applySizeAndBold(source, words, size, false)
    }

    fun applySizeAndBold(
        source: String,
        words: Array<String?>,
        size: Int,
        bold: Boolean
    ): SpannableString {
        val spannableString = SpannableString(source)
        // Zero or negative sizes leave the text without spans.
        if (size <= 0) {
            return spannableString
        }
        for (word in words) {
            if (word == null) {
                continue
            }
            val index = source.indexOf(word)
            if (index < 0) {
                return spannableString
            }

            setSizeSpan(spannableString, size, index, index + word.length)
            applyBold(spannableString, bold, index, index + word.length)
        }
        return spannableString
    }

    fun applySpan(
        source: String,
        word: String?,
        size: Int,
        color: Int,
        bold: Boolean
    ): SpannableString {
        val spannableString = SpannableString(source)
        // Only a null word or color 0 skips styling; once the word is found, size, color and
        // optional bold are applied to the same range.
        if (word == null || color == 0) {
            return spannableString
        }

        val index = source.indexOf(word)
        if (index < 0) {
            return spannableString
        }

        setSizeSpan(spannableString, size, index, index + word.length)
        setColorSpan(spannableString, color, index, index + word.length)
        applyBold(spannableString, bold, index, index + word.length)

        return spannableString
    }

    fun applyBold(
        spannableString: SpannableString,
        bold: Boolean,
        start: Int,
        end: Int,
    ) {
        if (bold) {
            val span = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun setColorSpan(
        span: SpannableString,
        color: Int,
        start: Int,
        end: Int,
    ) {
        span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setSizeSpan(
        span: SpannableString,
        size: Int,
        start: Int,
        end: Int,
    ) {
        // The true flag makes the size a dp value, scaled by display density.
        span.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
