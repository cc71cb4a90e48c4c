/*
 * Shows a withdrawal-progress dialog, opened through an ARouter route, that compares a current
 * amount against a target amount. On activity creation it reports that the dialog is shown, reads
 * both amounts from its arguments, then builds the amount text, title and confirm button from them
 * and hands both to the progress view. Close and confirm each report to ActionDispatcher before
 * dismissing. readArguments must run before setupViews, or the views would show the zero defaults.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import common.util.DimensionUtils
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import core.config.common.lib.base.app.AppConfig2
import app.common.context.AppContextHolder.AppContext
import core.module.lib.ui.databinding.RewardDialogBinding
import app.ad.dialog3.BaseBindingDialogFragment
import app.ui.dialog3.ViewUtils
import app.animation.fly.AppUtils
import app.animation.fly.SpanFormatter
import app.actions.ActionDispatcher

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<RewardDialogBinding>() {

    /**
     * Current amount and target amount, both filled only by readArguments; they stay 0 when the
     * dialog has no arguments bundle.
     */
    private var money: Float = 0f
    private var maxAmount: Float = 0f


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }
    // Screen width minus a 74dp margin
    override fun getThemeStyle(): Int {
        return AppConfig2.screenWidth() - DimensionUtils.dp2px(AppContext.get(), 74)
    }

    /**
     * ColorDrawable(0) is fully transparent, so only the layout's own background is visible behind
     * the content.
     */
    override fun createBackground(): Drawable {
        return ColorDrawable(0)
    }

    private fun readArguments() {
        val args = arguments
        // With no arguments both fields remain 0, and updateConfirmButton then takes the first
        // branch because 0 >= 0.
        if (args != null) {
            money = args.getFloat(ByteStringDecryptor.decryptString(byteArrayOf(), 72))
            maxAmount = args.getFloat(ByteStringDecryptor.decryptString(byteArrayOf(), 66))
        }
    }

    private fun setupViews() {
        setAmountText(maxAmount)
        setupTitleText()
        updateConfirmButton(money, maxAmount)

        binding.closeButton.setOnClickListener {
            ActionDispatcher.onDialogClosed()
            dismiss()
        }
        binding.progressView.mMoney = money
        // The progress view gets the target as a truncated Int, so 29.9 becomes 29, while mMoney
        // keeps its fraction.
        binding.progressView.mMax = maxAmount.toInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionDispatcher.onDialogShown()
        readArguments()
        setupViews()
        initData()
    }

    private fun setAmountText(maxAmount: Float) {
        // Truncates before formatting, so 10.8 shows as "10"; the same string is passed to
        // highlightText so the highlighted span matches the number inside fullText.
        val value = maxAmount.toInt().toString()
        val prefix = StringDecoder.decode(byteArrayOf(), 239)
        val suffix = StringDecoder.decode(byteArrayOf(), 70)
        val fullText = "$prefix$value$suffix"
        binding.amountText.text = SpanFormatter.highlightText(
            fullText,
            value,
            63,
            Color.parseColor(ByteStringDecryptor.decryptString(byteArrayOf(), 67)),
            false
        )
    }

    private fun setupTitleText() {
        val prefix = ByteStringDecryptor.decryptString(byteArrayOf(), 79)
        val appName = AppUtils.getAppName()
        val suffix = StringDecoder.decode(byteArrayOf(), 180)
        val title = "$prefix$appName$suffix"
        binding.titleText.text = title
    }

    private fun updateConfirmButton(money: Float, maxAmount: Float) {
        // For money 5 and maxAmount 10 the second label is used; the first label is used once
        // money reaches or passes the target.
        if (money >= maxAmount) {
            binding.confirmButton.text = ByteStringDecryptor.decryptString(byteArrayOf(), 49)
        } else {
            binding.confirmButton.text = StringDecoder.decode(byteArrayOf(), 23)
        }
        // The zoom animation is tied to this fragment.
        ViewUtils.animateZoom(binding.confirmButton, this)
        binding.confirmButton.setOnClickListener {
            val label = ByteStringDecryptor.decryptString(byteArrayOf(), 198)
            label == binding.confirmButton.text
            ActionDispatcher.onConfirmClicked()
            dismiss()
        }
    }

    private fun initData() {
    }

    companion object {
        /**
         * Runs once, when the class is first loaded, before any dialog instance is set up.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 68)
            ByteStringDecryptor.decryptString(byteArrayOf(), 221)
            ByteStringDecryptor.decryptString(byteArrayOf(), 55)
        }
    }

}
