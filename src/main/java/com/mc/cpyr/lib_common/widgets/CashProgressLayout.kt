/*
 * Shows a money amount as a two-segment progress bar whose label follows the fill. Construction
 * inflates a data-bound layout, hands it this view so its expressions can read the observable
 * fields, then reads the mode attribute. Setting mMoney stores the progress and replays a
 * one-second animation from zero, and each frame updates mProgress and moves the label. Values up
 * to 30 fill the first bar and the rest fill the second.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField

import app.codec.StringDecoder
import app.ui.common.resources.AdEventChannel
import app.ui.resources.StyleableResourceIds
import app.ui.common.resources.databinding.LayoutCashProgressBinding
import app.ui.common.resources.util.money.MoneyFormatter
import lib.binding.BindingInflater

class CashProgressLayout @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    // Data-bound state for progress
    var mProgress = ObservableField(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField(0)
    var mMode = ObservableField(0)

    // Amount of money (displayed)
    var mMoney: Float = 0f
        set(value) {
            field = value
            // Decimals are truncated, so 45.7 becomes 45. For zero or less no animation runs, and
            // this value stays.
            mProgress.set(value.toInt())
            // Animate progress to new value
            animateProgress(field.toInt())
        }

    // The setter only refreshes the label and the max progress; the stored value is not replaced
    var mMax: Int = 100
        set(value) {
            // The amount shown is the new max minus the current mMoney, so mMoney must be set
            // first: 100 with mMoney 40 formats 60.
            sMAX.set(StringDecoder.decode(byteArrayOf(), 244) +
                    MoneyFormatter.getInstance().formatAmount(value - mMoney) +
                    StringDecoder.decode(byteArrayOf(), 134))
            // Keeps only the part beyond the first 30 units, so 100 gives 70.
            mMaxProgress.set(value - 30)
        }

    private lateinit var contentBinding: LayoutCashProgressBinding
    private var animator: ValueAnimator? = null

    init {
        inflateLayout()
        var ta: TypedArray? = null
        try {
            ta = context.obtainStyledAttributes(attrs, StyleableResourceIds.CashProgressLayout)
            // Defaults to 0 when the attribute is missing. A failure is only logged, and the array
            // is still recycled.
            mMode.set(ta.getInt(StyleableResourceIds.CashProgressLayout_mode, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta?.recycle()
        }
    }

    fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        contentBinding = BindingInflater.inflate<LayoutCashProgressBinding>(inflater, AdEventChannel.layoutCashProgress, this, true)
        contentBinding.setView(this)
    }

    fun animateProgress(target: Int) {
        val cur = animator
        if (cur != null) {
            // end() jumps the previous run to its final value, so the label settles at the old
            // target before the new run restarts from zero.
            cur.end()
        }
        if (target <= 0) return

        animator = ValueAnimator.ofInt(0, target).apply {
            setDuration(1000)
            interpolator = DecelerateInterpolator()
            repeatCount = 0
            addUpdateListener { animation ->
                val v = animation.animatedValue as Int
                mProgress.set(v)
                positionLabel(v)
            }
            start()
        }
    }

    fun positionLabel(value: Int) {
        // move the label to the corresponding fill position
        val progressBarLocation = IntArray(2)
        contentBinding.progressBar.getLocationInWindow(progressBarLocation)
        val offset = computeOffset(value)
        // Centres the label on the fill edge: a bar at x 20, an offset of 150 and a label 60 wide
        // give 140.
        val left = progressBarLocation[0] + offset - (contentBinding.progressLabel.width / 2)
        val lp = contentBinding.progressLabel.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            lp.marginStart = left
            contentBinding.progressLabel.layoutParams = lp
        }
    }

    /**
     * Pixels per unit are each bar's width over its max: a 300px first bar with max 30 maps 20 to
     * 200px. Above 30, the second bar's share is added to the full first width.
     */
    fun computeOffset(value: Int): Int {
        // compute pixel offset based on progress segments
        return if (value <= 30) {
            ((contentBinding.progressBar.width.toFloat() / contentBinding.progressBar.max) * value).toInt()
        } else {
        contentBinding.progressBar.width +
             ((contentBinding.secondaryProgressBar.width.toFloat() / contentBinding.secondaryProgressBar.max)
                        * (value - 30)
        ).toInt()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    fun cancelAnimation() {
        // cancel() stops at the current frame rather than jumping to the end, unlike the restart
        // path in animateProgress.
        animator?.cancel()
        animator = null
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 246)
        }
    }
}
