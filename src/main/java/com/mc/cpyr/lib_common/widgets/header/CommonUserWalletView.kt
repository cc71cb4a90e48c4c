/*
 * Wallet badge that shows the user's gold amount on a rounded background and animates the number
 * when a new amount is set. In its constructor it hides itself when SdkManager.checkPermissionFlag
 * returns true. It then builds the container background from the title attribute. Later updates go
 * through setUserGold, which animates from whatever number the text currently shows.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.bootstrap.SdkManager
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.R
import app.ui.binding4.WalletViewBinding
import app.ui.dialog3.FormatUtils

/**
 * Wallet view khi kết hợp CommonHeaderToolbar
 */
class CommonUserWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WalletViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wallet_view, this, true)

    private var title: String

    init {
        // Ẩn ví khi cờ của SdkManager được bật
        val sdkManagerPermissionFlag = SdkManager.checkPermissionFlag()
        visibility = if (!sdkManagerPermissionFlag) View.VISIBLE else View.GONE

        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView)

        // Giá trị title được dùng làm màu nền
        title = ta.getString(R.styleable.CommonUserWalletView_title)
            ?: oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 223)
        // The builder receives Shape.RECTANGLE, the title string and 16f. Its final o00OOO0()
        // result is assigned as the container background.
        binding.walletContainer.background = oOo00ooO.oo00o00.o00OOO0.o00OOO0.o000Oooo().apply {
            o0ooO(Shape.RECTANGLE)
            oOo00ooO(title)
            oooOOoOo(16f)
        }.o00OOO0()

        ta.recycle()
    }

    val iconView: AppCompatImageView
        get() = binding.icon

    fun animateGoldTo(targetValue: Float) {
        val tv = binding.goldText
        // The start value is parsed from the displayed text, and any text that is not a plain
        // number makes the count start at 0. For example, "12.5" animating to 20 counts up from
        // 12.5 over 1000 ms.
        val current = tv.text.toString().toFloatOrNull() ?: 0f

        ValueAnimator.ofFloat(current, targetValue).apply {
            duration = 1000L
            addUpdateListener { anim ->
                val v = anim.animatedValue as Float
                binding.goldText.text = FormatUtils.formatFloat(v, 2).toString()
            }
            start()
        }
    }

    fun setUserGold(gold: Float) {
        animateGoldTo(gold)
    }
}
