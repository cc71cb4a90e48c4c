/*
 * Shows a reward dialog built from a starting money amount and a maximum read from its arguments,
 * with a progress view and an action button that loads an ad. onActivityCreated reads the
 * arguments into startMoney and maxMoney, then builds the views from those fields. The action
 * button reports the click and passes each ad status to handleAdStatus, which reports, dismisses
 * with a result code, or shows a tip. onStop cancels the progress animation and onDestroyView
 * clears the view cache.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ui.resources.ResourceValues
import app.ad.dialog4.AdManager
import app.ui.dialog3.animateZoom
import app.ui.binding4.MoneyTaskBinding
import app.ad.dialog3.BaseBindingDialogFragment
import app.common.report.EventReporter
import app.animation.fly.ModelDispatcher
import app.animation.fly.SpanFormatter
import app.animation.fly.PrefixResolver
import app.common.util.TipPopup
import app.core.util.ScreenUtils
import app.common.context.AppContextHolder
import ui.util.display.DimensionUtils
import java.util.Locale
import java.util.HashMap

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<MoneyTaskBinding>() {
    /**
     * Both amounts stay 0 when there are no arguments, and Bundle.getFloat also yields 0 for a
     * missing key.
     */
    private var startMoney = 0f
    private var maxMoney = 0f

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MoneyTaskBinding {
        return MoneyTaskBinding.inflate(inflater, container, false)
    }

    /**
     * Returns a pixel width, not a style id: the screen width minus 74dp, so on a 1080px screen at
     * density 3 it is 1080 - 222 = 858.
     */
    override fun getThemeStyle() = ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(AppContextHolder.getContext(), 74)

    override fun createBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)

    companion object Holder {
        init {
            ByteStringDecryptor.decode(byteArrayOf(), 124)
            ByteStringDecryptor.decode(byteArrayOf(), 255)
            ByteStringDecryptor.decode(byteArrayOf(), 87)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments must be read first, or initViews would render both amounts as 0.
        readArguments()
        initViews()
        setupExtras()
    }

    fun setupExtras() {}

    private fun readArguments() {
        arguments?.apply {
            startMoney = getFloat(StringDecoder.decode(byteArrayOf(), 54))
            maxMoney = getFloat(ByteStringDecryptor.decode(byteArrayOf(), 43))
        }
    }

    private fun initViews() {
        EventReporter.reportDialogShow()
        updateMoney(startMoney)
        updateMoneyLabel(startMoney, maxMoney)
        setupActionButton()
        binding.closeButton.setOnClickListener {
            EventReporter.reportCloseClick()
            dismiss()
        }
        val targetActionBtn: View = binding.actionButton
        val ownerActionBtn: LifecycleOwner = viewLifecycleOwner
        targetActionBtn.animateZoom(ownerActionBtn)
        binding.progressView.mMoney = startMoney
        // maxMoney is truncated for the progress maximum, so 99.9 becomes 99.
        binding.progressView.mMax = maxMoney.toInt()
    }

    private fun updateMoneyLabel(oldValue: Float, newValue: Float) {
        val format1 = ByteStringDecryptor.decode(byteArrayOf(), 47)
        // The gap shown is clamped at zero: from 30 to 100 it is 70, and from 120 to 100 it is 0.
        val subText = String.format(Locale.getDefault(), format1, if (newValue >= oldValue) newValue - oldValue else 0f)
        val number1 = newValue.toInt().toString()
        val baseText = StringDecoder.decode(byteArrayOf(), 180) + subText + StringDecoder.decode(byteArrayOf(), 72) + number1 + ""
        val target = binding.moneyLabel
        // Both the gap and the truncated maximum are colored inside the combined label.
        val content = SpanFormatter.colorWords(baseText, arrayOf(subText, number1), Color.parseColor(StringDecoder.decode(byteArrayOf(), 30)))
        target.setText(content)
    }

    private fun setupActionButton() {
        val text = binding.actionButton
        text.text = PrefixResolver.resolve(StringDecoder.decode(byteArrayOf(), 38))
        binding.actionButton.setOnClickListener {
            EventReporter.reportButtonClick()
            // Each status the loader reports through this callback is forwarded to handleAdStatus.
            AdManager.loadAd(StringDecoder.decode(byteArrayOf(), 124), childFragmentManager) { status: AdStatus ->
                handleAdStatus(status)
            }
        }
    }

    private fun updateMoney(money: Float) {
        val format1 = ByteStringDecryptor.decode(byteArrayOf(), 108)
        val subText = String.format(Locale.getDefault(), format1, money)
        val baseText = subText + ""
        val target = binding.moneyValue
        val typed = SpanFormatter.highlightText(baseText, subText, 63, Color.parseColor(ByteStringDecryptor.decode(byteArrayOf(), 110)), false)
        target.setText(typed)
    }

    /**
     * On success it reports and registers MoneyTaskStatusHandler as a source observer. On close it
     * sets result code -2 and dismisses. On error it keeps the dialog open and shows the error
     * text anchored to the close button. Any other status is ignored.
     */
    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                EventReporter.reportAdShowSuccess()
                ModelDispatcher.observeSource(MoneyTaskStatusHandler)
            }
            AdStatus.CLOSE -> {
                setResultCode(-2)
                // Allowing state loss lets the dismiss go through even after the fragment state
                // was saved.
                dismissAllowingStateLoss()
            }
            AdStatus.ERROR -> {
                val text = getString(ResourceValues.errorMessageRes)
                val target = binding.closeButton
                TipPopup.show(text, target)
                return
            }
            else -> {}
        }
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onStop() {
        super.onStop()
        // Stops the progress animation whenever the dialog is no longer visible, so it does not
        // keep running while hidden.
        binding.progressView.cancelAnimation()
    }

    private var viewCache: HashMap<*, *>? = null
}
