package app.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.codec.StringDecoder

/**
 * When [layoutMode] is 4 and the content size is set, scales the single child to the available
 * width while keeping its aspect ratio; otherwise behaves as a plain [FrameLayout].
 */
class ScalingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Child creative surface intrinsic width in pixels; 0 = not configured. */
    var contentWidth: Int = 0
    /** Child creative surface intrinsic height in pixels; 0 = not configured. */
    var contentHeight: Int = 0
    /** Layout mode; 4 enables scaling. */
    var scaleMode: Int = 0
    /** Current uniform scale (available width / contentWidth). */
    var scale: Float = 1.0f

    fun isScaleReady(): Boolean =
        scaleMode == 4 &&
            contentWidth > 0 &&
            contentHeight > 0

    /**
     * Convenience setter for the single content view.
     * Sets creative size fields and adds the child; measure/layout use them when [isScaleReady].
     */
    fun setContent(view: View, contentWidth: Int, contentHeight: Int, layoutMode: Int) {
        this.contentWidth = contentWidth
        this.contentHeight = contentHeight
        this.scaleMode = layoutMode
        this.scale = 1.0f
        addView(view)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isScaleReady()) {
            layoutScaledChild(l, t, r, b)
            return
        }
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isScaleReady()) {
            measureScaledChild(widthMeasureSpec, heightMeasureSpec)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun measureScaledChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val availW = width - (paddingStart + paddingEnd)
        scale = availW.toFloat() / contentWidth
        val height = (contentHeight * scale).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, height)
        val childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        child.measure(childWidthSpec, childHeightSpec)
    }

    fun layoutScaledChild(l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0) ?: return
        val availW = (r - l) - paddingStart - paddingEnd
        val availH = (b - t) - paddingTop - paddingBottom
        val extraX = (contentWidth - availW) / 2
        val extraY = (contentHeight - availH) / 2
        val childL = -extraX + paddingStart
        val childR = (r - l) + extraX - paddingEnd
        val childT = -extraY + paddingTop
        val childB = (b - t) + extraY - paddingBottom
        child.scaleX = scale
        child.scaleY = scale
        child.layout(childL, childT, childR, childB)
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is unused.
            StringDecoder.decode(byteArrayOf(), 87)
        }
    }
}
