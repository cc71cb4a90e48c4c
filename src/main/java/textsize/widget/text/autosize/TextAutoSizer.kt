package textsize.widget.text.autosize

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * Sizes a TextView's text: a size set in any unit, or a base size in px. While the view is
 * attached the last size asked for is kept applied.
 */
class TextAutoSizer(
    private val view: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    private var unit = TypedValue.COMPLEX_UNIT_PX
    private var size = view.textSize

    fun setTextSize(unit: Int, size: Float) {
        this.unit = unit
        this.size = size
        view.setTextSize(unit, size)
    }

    fun setBaseTextSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun onAttached() {
        view.setTextSize(unit, size)
    }

    fun onDetached() {
    }
}
