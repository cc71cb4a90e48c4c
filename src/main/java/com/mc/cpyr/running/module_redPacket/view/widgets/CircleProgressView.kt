/*
 * Draws a round, filled badge with a progress ring and animates that ring toward completion over a
 * configured number of seconds. percentage runs from 0 to maxValue (1000), and each assignment
 * through its setter redraws the view. startAnimation drives the value from where it currently
 * stands to maxValue, forwarding each animated value to the listener's onSwipe and calling
 * onTouchStart when the run ends. cancelAnimation detaches and drops the animator, so a later
 * start builds a fresh one from the current percentage.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.redpacket.view.RedPacketColors
import app.redpacket.view.RedPacketView.TouchStateListener
import ui.util.display.DimensionUtils
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import app.codec.ByteStringDecryptor

internal class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Scale of percentage: 1000 means a full ring, so 250 is a quarter turn.
     */
    private val maxValue = 1_000

    private var animListener: TouchStateListener? = null
    var percentage: Int = 0
        @Keep
        set(value) {
            field = value
            invalidate()
        }

    private var animator: ObjectAnimator? = null
    private var fillPaint = Paint()
    private var strokePaint = Paint()
    private var arcBounds = RectF()
    /**
     * Removed by cancelAnimation, so a cancelled run never reports onTouchStart.
     */
    private val endListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animListener?.onTouchStart()
        }
    }

    init {
        fillPaint.apply {
            color = ContextCompat.getColor(
                context,
                RedPacketColors.background
            )
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
        strokePaint.apply {
            color = ContextCompat.getColor(
                context,
                RedPacketColors.stroke
            )
            isAntiAlias = true
            strokeWidth = DimensionUtils.dpToPx(context, 3).toFloat()
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun reset() {
        percentage = 0
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        if (canvas != null) {
            // Radius is half the width; onMeasure keeps the view square, so the circle fills it.
            canvas.drawCircle(width / 2f, height / 2f, width / 2f, fillPaint)
            // The bounds are inset by half the stroke width so the rounded stroke is not clipped
            // at the edges.
            arcBounds.set(
                strokePaint.strokeWidth / 2,
                strokePaint.strokeWidth / 2,
                width - strokePaint.strokeWidth / 2,
                height - strokePaint.strokeWidth / 2
            )
            // Starts at the top (-90 degrees) and sweeps clockwise; for example, percentage 250
            // gives 360 * 250 / 1000 = 90 degrees.
            canvas.drawArc(arcBounds, -90f, 360 * percentage / maxValue.toFloat(), false, strokePaint)
        }
    }

    fun cancelAnimation() {
        animator?.pause()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
    }

    fun startAnimation() {
        // A second start during a run is ignored, so the duration is not recomputed mid-animation.
        if (animator?.isRunning == true) return
        animator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
        }
        animator = ObjectAnimator.ofInt(this, ByteStringDecryptor.decrypt(byteArrayOf(), 218), percentage, maxValue).apply {
            interpolator = LinearInterpolator()
            addListener(endListener)
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                animListener?.onSwipe(value)
            }
        }
        // Falls back to 15 seconds when no news asset is configured.
        val total = AppConfig.instance.getAssetOf(GoldType.NEWS)?.timestamp ?: 15L
        // Only the part of the configured seconds that is still left is animated
        val progress = percentage.toFloat() / maxValue
        val totalSeconds = total.toFloat()
        animator?.setDuration(
            (totalSeconds - progress * totalSeconds).toInt() * 1000L
        )
        animator?.start()
    }


    fun updatePercentage(newPercentage: Int) {
        // Skips equal values so the setter does not trigger a redundant invalidate.
        newPercentage.takeIf { it != percentage }?.let {
            percentage = it
        }
    }

    fun setAnimListener(listener: TouchStateListener?) {
        animListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is forced to the measured width, making the view square whatever height the
        // layout asks for.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
