/*
 * A toolbar view that inflates its own data-bound layout, reads the title, menu text, background
 * and icon mode from XML attributes once in the constructor, and copies them into the bound views.
 * These values are applied only during construction, so assigning title or menuText later does not
 * update what is shown. Callers attach click handling through the two listener setters, one for
 * the back button and one for the menu text.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.running.common.ui.res.R
import app.running.common.ui.res.databinding.ToolbarBinding
import androidx.databinding.DataBindingUtil
import ui.view.ext.setTextColorResource

class TextToolbar :ConstraintLayout{
    private lateinit var binding: ToolbarBinding
    var title:String
    var menuText:String
    var iconMode:Int
    private var background:Drawable
    constructor(context:Context,attr:AttributeSet?):this(context,attr,0)
    constructor(context:Context,attr:AttributeSet?,defStyleAttr:Int):super(context,attr,defStyleAttr){
       // Inflation must come first because the lateinit binding is read below, and reading it
       // earlier throws UninitializedPropertyAccessException.
       inflateBinding()
       val ta = context.obtainStyledAttributes(attr,R.styleable.TextToolbar)
       // A missing background falls back to plain white. Missing strings become empty, and
       // iconMode defaults to 0, which keeps the standard look.
       background = ta.getDrawable(R.styleable.TextToolbar_toolbarBackground) ?: ColorDrawable(Color.WHITE)
       title = ta.getString(R.styleable.TextToolbar_toolbarTitle)?:""
       menuText = ta.getString(R.styleable.TextToolbar_menuText)?:""
       iconMode = ta.getInt(R.styleable.TextToolbar_iconMode,0)
       binding.titleView.text = title
       binding.menuTextView.text = menuText
       binding.rootLayout.background = background
       // iconMode 1 switches to the alternate text color and back icon
       if(iconMode == 1){
           setTextColorResource(binding.titleView, R.color.toolbar_alt_text)
           setTextColorResource(binding.menuTextView, R.color.toolbar_alt_text)
           setTextColorResource(binding.backButton, R.color.toolbar_alt_text)
           var drawable=ContextCompat.getDrawable(context, R.drawable.ic_toolbar_back_alt)
           // setCompoundDrawables draws with whatever bounds are set, so they are sized to the
           // drawable's minimum size here. A null drawable leaves the back button with no left
           // icon.
           if (drawable != null) { drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
           }
           binding.backButton.setCompoundDrawables(drawable,null,null,null)
       }
       ta.recycle()
    }
    private fun inflateBinding(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_text_toolbar,this,true)
    }
    fun setBackClickListener(listener: View.OnClickListener) {
        binding.backButton.setOnClickListener(listener)
    }
    fun setMenuClickListener(listener: View.OnClickListener) {
        binding.menuTextView.setOnClickListener(listener)
    }
}
