/*
 * Builds a toolbar view by inflating its layout into itself with data binding, then exposes the
 * title, a badge count view and a clickable red dot.
 */
package com.mc.cpyr.rgp.model.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.codec.StringDecoder
import app.main.base.game.model.R
import app.main.base.game.model.databinding.AdManagerHolder

class RpgToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var binding: AdManagerHolder

    init {
        // The service name is decoded with argument 98, and the result is cast to LayoutInflater.
        val inflater: LayoutInflater =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), 98)) as LayoutInflater
        // Passing attachToRoot as true makes the inflated layout a child of this FrameLayout.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.rpg_toolbar, this, true
        )
    }

    fun getRedNumTextView(): TextView {
        return binding.redNumView
    }

    /**
     * GONE frees the dot's space, and the listener is attached whether the dot is shown or hidden.
     */
    fun showRedDot(visible: Boolean, onClickListener: OnClickListener) {
        if (visible) binding.redDot.visibility = View.VISIBLE else binding.redDot.visibility =
            View.GONE
        binding.redDot.setOnClickListener(onClickListener)
    }

    fun setTitle(text: String) {
        binding.titleView.text = text
    }
}
