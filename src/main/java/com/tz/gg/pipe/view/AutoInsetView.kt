/*
 * A blank placeholder view whose height follows the top system window inset, so content can sit
 * below the status bar in an edge-to-edge layout. onApplyWindowInsets copies the incoming insets
 * into the shared insets Rect and asks for a new layout when the stored top differs from the
 * measured height. onMeasure then uses insets.top as the height. The insets are always returned
 * unchanged, so sibling and child views still receive them.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.base.core.common.util.log.DebugLog
import app.log.Logger
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 *  占位
 *  应对沉浸式
 */
class AutoInsetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        init {
            // Decoded once when the class loads; the result is not used
            ByteStringDecryptor.decrypt(byteArrayOf(), 213)
        }
    }

    val insets = Rect()

    override fun onApplyWindowInsets(inp: WindowInsets): WindowInsets {
        // Once a positive top has been stored, later inset dispatches are ignored, so the height
        // stays fixed even if the top inset changes. A stored top of zero lets the next dispatch
        // try again.
        if (insets.top > 0) return inp
        insets.also {
            it.left = inp.systemWindowInsetLeft;
            it.top = inp.systemWindowInsetTop;
            it.right = inp.systemWindowInsetRight;
            it.bottom = inp.systemWindowInsetBottom;
        }
        if (DebugLog.isEnabled(1)) {
            Logger.log(
                ByteStringDecryptor.decrypt(byteArrayOf(), 46) + insets +
                        ByteStringDecryptor.decrypt(byteArrayOf(), 46) + hashCode() +
                        StringDecoder.decode(byteArrayOf(), 127) + inp.isConsumed
            )
        }
        // For example, a top inset of 72 with a measured height of 0 triggers a layout pass, after
        // which onMeasure reports a height of 72.
        if (insets.top != measuredHeight) {
            requestLayout()
        }
        return inp
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }

        // The height ignores heightMeasureSpec entirely, and the width is the spec size whatever
        // the mode.
        val height = insets.top
        setMeasuredDimension(width, height)
    }
}
