/*
 * Draws a square arc gauge: a grey-style track arc covering the whole sweep, then a progress arc
 * over it covering a share of that sweep set by percentage. Styled attributes read in init fix the
 * angles, colors, stroke ratio and gradient use. onMeasure forces height to match width,
 * onSizeChanged builds the gradient, and draw reuses one Paint for both arcs, resetting shader and
 * color between passes.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.mc.cpyr.running.common.R

class WalkArcProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    companion object {
        /**
         * The stroke is half the view width divided by this ratio, so a 400px view gets a 25px
         * stroke.
         */
        private const val defaultStrokeRatio = 8
    }
    private var paint: Paint?
    var percentage = 0f
    set(value) {
        field = value
        invalidate()
    }

    /**
     * Degrees, clockwise from 3 o'clock as Canvas.drawArc measures them; 150° plus 240° ends at
     * 30°, leaving the gap at the bottom.
     */
    private var startAngle = 150f
    private var sweepAngle = 240f

    /**
     * Built on the first draw from the width at that moment.
     */
    private lateinit var arcRect: RectF

    private var trackColor = 0
    private var progressColor = 0
    private var strokeWidthRatio = 0
    private var useGradient = false
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    private var gradient: LinearGradient? = null


    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        paint?.let {
            // Integer division: 400 / 2 / 8 = 25.
            val strokeWidth = width / 2 / strokeWidthRatio
            // Clears any gradient left from the previous progress pass so the track uses
            // trackColor.
            paint?.shader = null
            paint?.strokeWidth = strokeWidth.toFloat()
            paint?.color = trackColor
            val cx = width / 2
            val cy = height / 2

            // Inset the arc bounds by half the stroke so the stroke stays inside the view
            if (!::arcRect.isInitialized) {
                // Both right and bottom use the width, which matches height only because onMeasure
                // makes the view square; a 25px stroke insets by 12, giving 12..388 for 400px.
                arcRect = RectF(
                    (strokeWidth / 2).toFloat(), (strokeWidth / 2).toFloat(),
                    cx * 2f - strokeWidth / 2, cx * 2f - strokeWidth / 2
                )
            }
            canvas?.drawArc(arcRect, startAngle, sweepAngle, false, paint!!)
            if (useGradient) {
                // A shader takes the place of the paint color, so progressColor is not set here.
                paint?.shader = gradient
            }
            else {
                paint?.color = progressColor
            }
            canvas?.drawArc(arcRect, startAngle, sweepAngle/100f * percentage, false, paint!!)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is set to the measured width.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Colors run top to bottom along a vertical line.
        gradient =
            LinearGradient(width.toFloat(), 0f, width.toFloat(), height.toFloat(), gradientStartColor, gradientEndColor,
            Shader.TileMode.MIRROR)
    }

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.WalkArcProgressView)
        startAngle = a.getFloat(R.styleable.WalkArcProgressView_startAngle, 150f)
        sweepAngle = a.getFloat(R.styleable.WalkArcProgressView_sweepAngle, 240f)
        trackColor = a.getColor(R.styleable.WalkArcProgressView_trackColor, ContextCompat.getColor(context, R.color.colorCharcoal))
        progressColor = a.getColor(R.styleable.WalkArcProgressView_progressColor, ContextCompat.getColor(context, R.color.colorLilac))
        strokeWidthRatio = a.getInt(R.styleable.WalkArcProgressView_strokeWidthRatio, defaultStrokeRatio)
        useGradient = a.getBoolean(R.styleable.WalkArcProgressView_useGradient, false)
        gradientStartColor = a.getColor(R.styleable.WalkArcProgressView_gradientStartColor, ContextCompat.getColor(context, R.color.colorLilac))
        gradientEndColor = a.getColor(R.styleable.WalkArcProgressView_gradientEndColor, ContextCompat.getColor(context, R.color.colorLilac))
        a.recycle()
        paint = Paint()
        paint?.style = Paint.Style.STROKE
        paint?.strokeCap = Paint.Cap.ROUND
        paint?.isAntiAlias = true
    }

}
