/*
 * Text view that hands size changes and attach and detach events to a TextAutoSizer built from the
 * view's own attributes, and bolds its typeface while selected.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import textsize.widget.text.autosize.TextAutoSizer

class AutoSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val autoSizer: TextAutoSizer = TextAutoSizer(this, context, attrs, defStyleAttr)

    fun applyTextSize(unit: Int, size: Float) {
        autoSizer.setTextSize(unit, size)
    }

    fun setBaseTextSize(size: Float) {
        autoSizer.setBaseTextSize(size)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // Selecting switches the current typeface to bold, and deselecting creates a normal-style
        // typeface from it.
        if (selected)
            this.setTypeface(this.typeface, Typeface.BOLD)
        else
            this.typeface = Typeface.create(this.typeface, Typeface.NORMAL)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The sizer hooks are skipped in edit mode, which layout previews use.
        if (!isInEditMode) {
            autoSizer.onAttached()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode) {
            autoSizer.onDetached()
        }
    }
}
