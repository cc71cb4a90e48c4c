/*
 * Draws a filled circle with a stroked arc on top, whose sweep shows progress out of 1000 units,
 * and animates that progress linearly. During construction, styled attributes set the paint
 * colours, the stroke width, the start angle and the initial progress. setProgressWithAnimator
 * clamps each increment so the target stays within the maximum, then runs a ValueAnimator whose
 * frames write mProgress and trigger a redraw. When progress reaches the maximum, the completion
 * callback runs and progress resets to zero. cancelAnimation stops a running animation and reports
 * how many units were left.
 */
package com.mc.cpyr.running.module_redPacket.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import app.log.Logger
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.module.common.res.attr.CircularProgressStyleable
import app.module.common.ui.display.DisplayUtils

class CircularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Target of the latest animated step; cancelAnimation subtracts the current progress from it.
     */
    var mEndProgress = 0
    /**
     * True from animation start until the target is reached, the animation is cancelled, or
     * progress is set directly.
     */
    var mIsAnimating = false
    /**
     * Invoked only when progress reaches mMaxProgress and a callback has been set.
     */
    private var onComplete: (() -> Unit)? = null

    fun setOnComplete(callback: () -> Unit) {
        onComplete = callback
    }

    // 用于记录进度动画的 ValueAnimator 实例
    var mProgressAnimator: ValueAnimator? = null

    // 定义画笔用于绘制圆和进度条
    var mCirclePaint = Paint()
    var mStrokePaint = Paint()

    // 进度条的绘制区域、起始角度和当前进度值
    var mProgressRectF = RectF()
    var mStartAngle = -90
    var mProgress = 0

    fun getLogger(): Logger.AdLoader {
        return Logger.getInstance(
            ByteStringDecryptor.decodeWithXorAndShift(
                byteArrayOf(),
                29
            )
        )
    }

    fun isRunning(): Boolean {
        return mIsAnimating
    }

    /**
     * Units in a full circle, so a progress of 250 sweeps 90 degrees.
     */
    val mMaxProgress = 1000
    /**
     * Milliseconds a full 0 to 1000 animation takes; smaller increments get a proportional share
     * of this time.
     */
    var mMaxDuration = 30000

    init {
        // 从属性中获取进度条的颜色、宽度和样式
        val typedArray =
            context.obtainStyledAttributes(attrs, CircularProgressStyleable.CircularProgressView)
        mCirclePaint.color = typedArray.getColor(
            CircularProgressStyleable.circleColor,
            Color.parseColor(
                StringDecoder.decodeWithXorAndShift(
                    byteArrayOf(),
                    207
                )
            )
        )
        mCirclePaint.strokeWidth = DisplayUtils.dpToPx(3).toFloat()
        mCirclePaint.isAntiAlias = true
        mCirclePaint.isDither = true
        mCirclePaint.style = Paint.Style.FILL
        mStrokePaint.color =
            typedArray.getColor(CircularProgressStyleable.strokeColor, Color.BLUE)
        mStrokePaint.strokeWidth =
            typedArray.getDimension(CircularProgressStyleable.strokeWidth, DisplayUtils.dpToPx(2).toFloat())
        mStrokePaint.isAntiAlias = true
        mStrokePaint.isDither = true
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeCap = Paint.Cap.ROUND

        // 设置进度条起始角度和当前进度值
        mStartAngle = typedArray.getInteger(CircularProgressStyleable.startAngle, mStartAngle)
        mProgress = typedArray.getInteger(CircularProgressStyleable.progress, mProgress)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制圆
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            width / 2f,
            mCirclePaint
        )

        // 绘制进度条
        mProgressRectF.set(
            mStrokePaint.strokeWidth / 2, mStrokePaint.strokeWidth / 2,
            width - mStrokePaint.strokeWidth / 2, height - mStrokePaint.strokeWidth / 2
        )
        // The rectangle is inset by half the stroke width so the stroke stays inside the view. The
        // sweep is mProgress * 360 / 1000, so 500 draws 180 degrees clockwise from the top.
        canvas.drawArc(
            mProgressRectF,
            (-90).toFloat(),
            mProgress * 360f / mMaxProgress,
            false,
            mStrokePaint
        )
    }


    /**
     * Returns 0 when no animation is running. Otherwise it stops the animation and returns the
     * units still left, so a target of 600 with progress at 450 returns 150.
     */
    fun cancelAnimation(): Int {
        if (!isRunning()) return 0

        // 停止并取消动画
        mProgressAnimator?.pause()
        mProgressAnimator?.cancel()
        mProgressAnimator = null
        mIsAnimating = false

        val remaining = mEndProgress - mProgress
        return remaining
    }

    fun setMaxDuration(duration: Int) {
        mMaxDuration = duration
    }

    /**
     * Cancels any running animator first so that a later frame cannot overwrite the value set
     * here.
     */
    fun setProgress(value: Int) {
        // 停止并取消动画
        mProgressAnimator?.pause()
        mProgressAnimator?.cancel()
        mProgressAnimator = null
        mProgress = value
        mIsAnimating = false
        invalidate()  // 请求重绘
    }

    fun setProgressWithAnimator(value: Int) {
        mProgressAnimator?.pause()
        mProgressAnimator?.cancel()

        var _value = value
        // The increment is clamped so the target never exceeds the maximum: progress 900 with a
        // request of 300 becomes 100, giving a target of 1000.
        if (mProgress + _value > mMaxProgress) {
            _value = mMaxProgress - mProgress
        }

        // 目标值
        val targetProgress = mProgress + _value
        mEndProgress = targetProgress

        // 根据增量与最大进度值的比例，计算动画的时长
        val duration = (_value.toFloat() / mMaxProgress * mMaxDuration).toLong()

        // 初始化动画
        mProgressAnimator = ValueAnimator.ofInt(mProgress, mEndProgress)

        // The duration scales with the increment's share of the full range: 100 units with
        // mMaxDuration 30000 gives 100 / 1000 * 30000 = 3000 ms.
        mProgressAnimator?.apply {
            addUpdateListener {
                mProgress = it.animatedValue as Int
                invalidate() // 请求重绘
                // Compares against the target captured for this animation, not the shared field.
                if (mProgress >= targetProgress) {
                    mIsAnimating = false
                }
                // After the callback runs, setProgress(0) cancels this animator, clears the
                // running flag and requests a redraw.
                if (mProgress >= mMaxProgress) {
                    onComplete?.let { callback ->
                        callback.invoke()
                        mProgress = 0 // 重置进度
                        setProgress(mProgress)
                    }
                }
            }

            // 设置动画的插值器，可以根据需求自定义，这里使用线性插值器
            interpolator = LinearInterpolator()
            // 设置动画的持续时间
            this.duration = duration
            // Set before start() so that isRunning reports true as soon as the animation begins.
            mIsAnimating = true
            // 开始执行动画
            start()
        }
    }
}
