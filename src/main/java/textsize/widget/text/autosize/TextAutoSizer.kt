package textsize.widget.text.autosize

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Keeps a TextView's text on one line within its width: the text is shown at the base size, made
 * smaller while it does not fit. Works while the view is attached.
 */
class TextAutoSizer(
    private val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) {
    private var baseTextSize: Float = textView.textSize

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = fit()
    }

    private val layoutListener = View.OnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
        if (right - left != oldRight - oldLeft) fit()
    }

    /** Sets the base size in the given unit and fits the text again. */
    fun setTextSize(unit: Int, size: Float) {
        setBaseTextSize(TypedValue.applyDimension(unit, size, textView.resources.displayMetrics))
    }

    /** Sets the base size in pixels and fits the text again. */
    fun setBaseTextSize(size: Float) {
        baseTextSize = size
        fit()
    }

    fun onAttached() {
        textView.addTextChangedListener(watcher)
        textView.addOnLayoutChangeListener(layoutListener)
        fit()
    }

    fun onDetached() {
        textView.removeTextChangedListener(watcher)
        textView.removeOnLayoutChangeListener(layoutListener)
    }

    private fun fit() {
        val available = textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        var size = baseTextSize
        if (available > 0) {
            val paint = android.text.TextPaint(textView.paint)
            val text = textView.text.toString()
            paint.textSize = size
            while (size > MIN_TEXT_SIZE && paint.measureText(text) > available) {
                size -= 1f
                paint.textSize = size
            }
        }
        if (textView.textSize != size) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    companion object {
        private const val MIN_TEXT_SIZE = 8f
    }
}
