/*
 * A wallet panel that shows a gold count on a rounded, filled background, and hides itself when
 * SdkManager.checkPermissionFlag() returns true. The fill color comes from the bgColor attribute
 * or a decoded fallback, and is fixed at construction. setUserGold animates the displayed number
 * from whatever the text currently shows to the new value, so the text view holds the only count
 * state.
 */
package com.mc.cpyr.running.common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.github.forjrking.drawable.Shape

import app.running.common.ui.res.R
import app.running.common.ui.res.databinding.UserWalletBinding

import app.bootstrap.SdkManager
import app.codec.StringDecoder
import app.drawable.shape.builder.ShapeDrawableBuilder
import androidx.databinding.DataBindingUtil

class UserWalletView : ConstraintLayout {
    private val binding:UserWalletBinding
    var bgColor:String
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.isLargeFolder,this,true)
        // Visibility is decided once here, so later changes to the flag are not reflected.
        visibility = if (SdkManager.checkPermissionFlag()) View.GONE else View.VISIBLE
        val ta = context.obtainStyledAttributes(attr,R.styleable.UserWalletView)
        bgColor = ta.getString(R.styleable.UserWalletView_bgColor)?:StringDecoder.decode(byteArrayOf(), 198)
        binding.rootLayout.background = ShapeDrawableBuilder().apply {
            shape(Shape.RECTANGLE)
            solidColor(bgColor)
            cornerRadius(16F)
        }.build()
        ta.recycle()
    }
    fun setUserGold(gold:Int){
        animateGold(gold)
    }
    private fun animateGold(targetValue: Int) {
        // Text that is empty or not a number counts as 0, so the first call counts up from 0. For
        // example, text "120" with a target of 200 animates from 120 to 200 over one second.
        val currentValue = binding.goldText.text.toString().toIntOrNull() ?: 0
        val animator = ValueAnimator.ofInt(currentValue, targetValue)
        animator.duration = 1000
        animator.addUpdateListener { valueAnimator ->
            binding.goldText.text = (valueAnimator.animatedValue as Int).toString()
        }
        animator.start()
    }
    /**
     * Exposes the bound icon view so callers can set its image directly.
     */
    fun getIconView():AppCompatImageView{
        return binding.iconView
    }
}
