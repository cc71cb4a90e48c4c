/*
 * Shows a gold title and amount in a shared text colour and animates the amount when gold is
 * added. The colour comes from an XML attribute at construction. setGoldNum hands the added amount
 * to animateGold. If the view has a lifecycle owner in its tree, animateGold drives a value
 * animator whose emitted values are written into the amount text. It then credits the shared
 * Wallet balance.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.common.library.core.LayoutResourceIds
import app.ui.resources.StyleableResourceIds
import app.ui.resources.ViewResourceIds
import app.common.library.core.animation.engine.AnimationValue
import animation.engine.AnimatorFactory
import app.game.switchmap.Wallet
import app.log.Logger
import com.mc.cpyr.lib_common.utils.anim.AnimType
import org.jetbrains.anko.textColor

class MySelfGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var myselfTitle: AppCompatTextView

    var myselfGold: AppCompatTextView

    var color: Int = 0
    private val log get() = Logger.create(MySelfGoldView::class.java.simpleName)

    init {
        val root = View.inflate(context, LayoutResourceIds.mySelfGoldView, this)
        myselfTitle = root.findViewById(ViewResourceIds.myselfTitle)
        myselfGold = root.findViewById(ViewResourceIds.myselfGold)

        val ta = context.obtainStyledAttributes(attrs, StyleableResourceIds.MySelfGoldView)
        // Colour 0 is used when the attribute is missing, and the same value is applied to both
        // texts below.
        color = ta.getColor(StyleableResourceIds.MySelfGoldView_color, 0)
        ta.recycle()

        myselfTitle.textColor = color
        myselfGold.textColor = color
    }

    // Animates the shown gold from the current balance to the new one, then adds the amount to the balance.
    private fun animateGold(amount: Float) {
        // Without a lifecycle owner, for example before the view is attached, no animation runs,
        // but the balance is still credited below.
        findViewTreeLifecycleOwner()?.let { owner ->
            val animator = AnimatorFactory().createAnimator(owner, AnimType.VALUE) { event ->
                event.observe(owner, object : Observer<AnimationValue> {
                    override fun onChanged(value: AnimationValue) {
                        // Only events that carry a value update the text, which shows the raw
                        // number with no formatting.
                        if (value.hasValue)
                            myselfGold.text = "${value.value}"
                    }
                })
            }
            // The balance is read before addBalance runs, so the animation starts at the old
            // total: with 50 in the wallet and an amount of 20 it runs from 50 to 70.
            val balance = Wallet.instance.getBalance()
            animator.start(myselfGold, 1000, balance, balance + amount)
        }
        Wallet.instance.addBalance(amount)
    }

    fun setGoldNum(gold: Float) {
        animateGold(gold)
    }
}
