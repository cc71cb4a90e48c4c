/*
 * Shows a gold reward amount in a dialog and holds the confirm button behind a short countdown.
 * newInstance puts the amount into the fragment arguments. onActivityCreated binds the gold view
 * helper, then setupViews reads the amount, renders it as styled text and on the gold view, wires
 * both buttons to report -2 and dismiss, and starts a four-second timer. The timer subscription
 * lives in countdownTask and is disposed in onDestroyView.
 */
package app.ad.dialog3

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.actions.ActionDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ui.binding4.GoldRewardBinding
import app.ui.resources.LayoutResourceIds
import app.ui.style.ViewStyler
import goldview.helper.GoldViewHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GoldRewardDialog : BaseBindingDialogFragment<GoldRewardBinding>() {

    /**
     * Null until the first countdown starts and again after the view is destroyed, so a later
     * startCountdown builds a fresh container.
     */
    private var countdownTask: CompositeDisposable? = null

    private var goldAmount: Float = 0f
    
    companion object {
        /**
         * Runs once when the companion is first loaded, and both return values are discarded.
         */
        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 30)
            StringDecoder.decode(byteArrayOf(), 132)
        }

        fun newInstance(goldAmount: Float): GoldRewardDialog {
            val bundle = Bundle()
            bundle.putFloat(ByteStringDecryptor.decryptString(byteArrayOf(), 229), goldAmount)
            val fragment = GoldRewardDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GoldRewardBinding {
        return GoldRewardBinding.inflate(inflater, container, false)
    }
    
    private fun setupViews() {
        ActionDispatcher.onDialogShown()

        // Falls back to 0 when the fragment has no arguments.
        goldAmount = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 173), 0f) ?: 0f
        
        // 设置金币数量
        val text = "+" + goldAmount + ""
        // For an amount of 5f the text is "+5.0", since Float.toString keeps a decimal part.
        val spannableString = SpannableString(text)
        val goldIndex = spannableString.indexOf(StringDecoder.decode(byteArrayOf(), 80))
        // The size is 20 density-independent pixels because the second argument is true, and the
        // span runs from the found index to the end of the text.
        val sizeSpan = AbsoluteSizeSpan(20, true)
        spannableString.setSpan(sizeSpan, goldIndex, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.amountText.text = spannableString
        
        // 确认按钮点击事件
        binding.confirmButton.setOnClickListener {
            // Both buttons report the same code, and dismissAllowingStateLoss avoids the exception
            // dismiss throws after state is saved.
            notifyResult(-2)
            dismissAllowingStateLoss()
        }
        
        // 关闭按钮点击事件
        binding.closeButton.setOnClickListener {
            notifyResult(-2)
            dismissAllowingStateLoss()
        }
        
        binding.goldView.setGoldNum(goldAmount)

        startCountdown(4)
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds the helper before setupViews sets the gold number on the same view.
        GoldViewHelper.bind(binding.goldView, this)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending ticks, which would otherwise write to the binding of a destroyed
        // view.
        countdownTask?.dispose()
        countdownTask = null
    }

    private fun startCountdown(time: Long) {
        // With zero no timer runs, so this method never enables the button.
        if (time == 0L) return
        if (countdownTask == null) {
            countdownTask = CompositeDisposable()
        }
        countdownTask?.apply {
            add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(time)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = { t ->
                        // 显示剩余秒数，倒计时结束后启用按钮
                        val countdown = time - t - 1
                        val confirmButton = binding.confirmButton
                        confirmButton.text = countdown.toString()
                        if (t == time - 1) {
                            // With time 4 the button shows 3, 2, 1, 0 one second apart. On the
                            // last tick t equals 3, so the button is enabled, its text cleared and
                            // its background replaced.
                            confirmButton.isEnabled = true
                            confirmButton.text = ""
                            ViewStyler.setBackgroundResource(confirmButton, LayoutResourceIds.goldButtonBackground)
                        }
                    })
            )
        }
    }
}
