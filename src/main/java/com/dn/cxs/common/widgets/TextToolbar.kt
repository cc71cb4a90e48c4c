/*
 * A custom toolbar that inflates a data-bound layout into itself, then reads its XML attributes
 * for background, title, menu text and style and applies them to the inflated views. Callers
 * attach back and menu click handlers after construction.
 */
package com.dn.cxs.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ext.view.setTextColorRes
import com.dn.cxs.common.R
import com.dn.cxs.common.databinding.TextToolbarBinding

class TextToolbar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private lateinit var binding: TextToolbarBinding
    private lateinit var background: Drawable
    private lateinit var title: String
    private lateinit var menuTitle: String
    private var style: Int = 0

    init {
        // Inflation must run first because binding is lateinit, and the reads below would throw if
        // it were still unset.
        inflateLayout()
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.TextToolbar)
        // Missing attributes fall back to a white background and empty texts, so the lateinit
        // fields are always assigned.
        background = ta.getDrawable(R.styleable.TextToolbar_toolbarBg) ?: ColorDrawable(Color.WHITE)
        title = ta.getString(R.styleable.TextToolbar_toolbarTitle) ?: ""
        menuTitle = ta.getString(R.styleable.TextToolbar_menuTitle) ?: ""
        // The default of 0 leaves the layout's own colors and icon untouched.
        style = ta.getInt(R.styleable.TextToolbar_toolbarStyle, 0)
        binding.toolbarTitle.text = title
        binding.toolbarMenu.text = menuTitle
        binding.toolbarLyt.background = background

        // Style 1 recolors the texts and swaps in the alternate back icon
        if (style == 1) {
            val color = R.color.colorPrimary
            binding.toolbarTitle.setTextColorRes(color)
            binding.toolbarMenu.setTextColorRes(color)
            binding.toolbarBack.setTextColorRes(color)

            val drawable = ContextCompat.getDrawable(context, R.drawable.svg_back_y)
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // used as its bounds.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.toolbarBack.setCompoundDrawables(drawable, null, null, null)
        }

        // Recycled only after every attribute has been read.
        ta.recycle()
    }

    private fun inflateLayout() {
        // attachToRoot is true, so the layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.text_toolbar, this, true)
    }

    /**
     * Safe to call any time after construction, since init has already created binding.
     */
    fun setBackClickListener(listener: View.OnClickListener) {
        binding.toolbarBack.setOnClickListener(listener)
    }

    fun setMenuClickListener(listener: View.OnClickListener) {
        binding.toolbarMenu.setOnClickListener(listener)
    }
}
