/*
 * Draws one filled rectangle whose height follows the stored percent. setProgress clamps the
 * value, sets the paint colour and asks for a redraw.
 */
package com.mc.cpyr.walk_run.module_step.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A vertical bar filled from the bottom to [progress] percent in the given colour. */
class VerticalProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress = 0
        private set

    fun setProgress(progress: Int, @ColorRes colorRes: Int) {
        // Values outside 0..100 are clamped, so 150 draws a full bar and -5 an empty one.
        this.progress = progress.coerceIn(0, 100)
        paint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill grows from the bottom: at height 200 and progress 30, top = 200 - 60 = 140.
        val top = height - height * progress / 100f
        canvas.drawRect(0f, top, width.toFloat(), height.toFloat(), paint)
    }
}
