/*
 * Toolbar header that inflates its layout through data binding, reads a background drawable and a
 * display mode from XML attributes, and forwards taps on the left button and the embedded wallet
 * view to one registered ToolbarListener. Attributes are applied once in the constructor. Balance
 * updates pass straight to the wallet view's animation.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_common.R
import app.ui.binding4.HeaderToolbarBinding

class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: HeaderToolbarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_toolbar, this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderToolbar)

        // 1. Background
        val bg = ta.getDrawable(R.styleable.CommonHeaderToolbar_background)
            ?: ColorDrawable(Color.WHITE)
        // 2. Mode (0: ẩn ví, 2: ẩn nút trái)
        val mode = ta.getInt(R.styleable.CommonHeaderToolbar_displayMode, 0)
        // Mode 1 shows both the wallet and the left button, as does any value other than 0 or 2.
        // The binding is inflated before this block runs, so this setting replaces whatever
        // visibility the wallet view gave itself.
        binding.walletView.visibility = if (mode != 0) VISIBLE else GONE
        binding.leftButton.visibility = if (mode == 2) GONE else VISIBLE

        // --- Áp dụng ---
        binding.toolbarContainer.background = bg

        // Both attributes have already been read at this point, so the TypedArray can be released
        // here.
        ta.recycle()

        // Xử lý sự kiện click
        binding.leftButton.setOnClickListener { listener?.onLeftClick() }

        binding.walletView.setOnClickListener { listener?.onWalletClick() }
    }

    /**
     * The click lambdas above read this field only when a tap happens. Until setToolbarListener is
     * called, taps do nothing.
     */
    private var listener: ToolbarListener? = null

    fun setToolbarListener(listener: ToolbarListener) {
        this.listener = listener
    }

    fun getWalletView(): CommonUserWalletView {
        return binding.walletView
    }

    interface ToolbarListener {
        fun onLeftClick()
        fun onWalletClick()
    }


    fun setWalletBalance(amount: Float) {
        binding.walletView.setUserGold(amount)
    }
}
