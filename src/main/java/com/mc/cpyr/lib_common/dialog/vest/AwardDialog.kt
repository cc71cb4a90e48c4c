/*
 * A reward dialog that shows a price and the wallet balance, and lets the user watch a rewarded ad
 * to credit price times the wallet level. onActivityCreated reads price and mode from the
 * arguments, reports a show event, wires the close and double buttons and fills the banner ad
 * slot. The fields price, multiplier and mode are shared by the click handlers and updatePrice. A
 * successful ad sets mode to 2, so the same fields then drive the "already claimed" layout.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.resources.ResourceValues
import app.game.switchmap.Wallet
import app.ad.dialog4.AdManager
import app.biz.common.lib.databinding.RewardDialogBinding
import app.ad.dialog3.BaseBindingDialogFragment
import app.actions.ActionDispatcher
import app.animation.fly.AnimationLauncher
import app.animation.fly.LottieConfig
import app.animation.fly.ModelDispatcher
import app.animation.fly.SpanFormatter
import app.animation.fly.PrefixResolver
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.text.TextTable
import app.bootstrap.LogDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.util.DimensionUtils

@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<RewardDialogBinding>() {

    /**
     * Stays 0 when the arguments carry no price, so every derived amount is then 0.
     */
    private var price: Float = 0f
    /**
     * Starts at 1 but is overwritten with the wallet level in onActivityCreated, before any amount
     * is computed.
     */
    private var multiplier = 1
    private var mode = 1  // 1 顶部 领取 底部普通，2 底部 2倍领取
    /**
     * Lazy, so the animation config is only built on the first layout pass of contentLayout.
     */
    private val model: LottieConfig by lazy { LottieConfig() }

    /**
     * Shows a decoded prefix followed by the given text. Callers pass the formatted wallet
     * balance.
     */
    fun setRewardText(text: String) {
        binding.rewardValue.setText("${StringDecoder.decrypt(byteArrayOf(), 101)}${text}")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are optional. Without them price stays at its field value and mode defaults to
        // 1.
        arguments?.apply {
            price = getFloat(StringDecoder.decrypt(byteArrayOf(), 163), price)
            mode = getInt(StringDecoder.decrypt(byteArrayOf(), 70), 1)
        }
        // Mode 1 sends one normal show report. Any other mode reports per source, and an unmatched
        // source reports nothing.
        if (1 == mode) {
            ActionDispatcher.reportNormalShow()
        } else {
            ModelDispatcher.observeSource { source ->
                when (source) {
                    Source.HOME -> LogDispatcher.log(TextTable.homeShowEvent())
                    Source.SIGN -> ActionDispatcher.reportSignShow()
                    Source.TASK -> ActionDispatcher.reportTaskShow()
                    Source.GAME -> ActionDispatcher.reportGameShow()
                    else -> {}
                }
            }
        }

        multiplier = Wallet.instance.getLevel()

        binding.contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removing the listener first makes the animation attach only once, instead of
                // again on every later layout change.
                v.removeOnLayoutChangeListener(this)
                //在按钮上层显示
                val centerX =
                    binding.doubleButton.width / 2 - DimensionUtils.dp2px(requireActivity(), 40)
                val number = DimensionUtils.dp2px(requireActivity(), 10)
                model.attachTo(binding.contentLayout, binding.doubleButton, centerX, number)
            }
        })
        binding.closeView.setOnClickListener {
            ModelDispatcher.observeSource { source ->
                if (1 == mode) {
                    ActionDispatcher.reportNormalClose()
                } else {
                    when (source) {
                        Source.HOME -> LogDispatcher.log(TextTable.homeCloseEvent())
                        Source.SIGN -> ActionDispatcher.reportSignClose()
                        Source.TASK -> ActionDispatcher.reportTaskClose()
                        Source.GAME -> ActionDispatcher.reportGameClose()
                        else -> {}
                    }
                }
            }
            // The close button and the mode-2 double button set the same result code before
            // dismissing. Allowing state loss avoids an exception if the state was already saved.
            setResultCode(-3)
            dismissAllowingStateLoss()
        }
        updateAdText(2 == mode, Wallet.instance.formatAmount(price * 2))
        updatePrice(false)
        setRewardText(Wallet.instance.getBalanceFormatted())
        binding.doubleButton.setOnClickListener {
            // After an ad success mode is 2, so a second tap only reports and closes; it never
            // loads another ad.
            if (2 == mode) {
                ModelDispatcher.observeSource { source ->
                    when (source) {
                        Source.HOME -> LogDispatcher.log(TextTable.homeDoubleClickEvent())
                        Source.SIGN -> ActionDispatcher.reportSignDoubleClick()
                        Source.TASK -> ActionDispatcher.reportTaskDoubleClick()
                        Source.GAME -> ActionDispatcher.reportGameDoubleClick()
                        else -> {}
                    }
                }
                setResultCode(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            ActionDispatcher.reportDoubleClick()
            AdManager.loadAd(
                ByteStringDecryptor.decrypt(byteArrayOf(), 123),
                childFragmentManager
            ) { result ->
                when (result) {
                    AdStatus.SUCCESS -> {
                        // Mode is switched before updatePrice runs. This hides originalPriceText
                        // and selects the second prefix.
                        mode = 2
                        updateAdText(true, "")
                        // For example, price 0.5 with level 3 credits 1.5 to the wallet, and the
                        // balance text is then refreshed.
                        val rewardAmount = price * multiplier
                        updatePrice(true)
                        Wallet.instance.addBalance(rewardAmount)
                        setRewardText(Wallet.instance.getBalanceFormatted())
                    }

                    AdStatus.FAILURE -> {
                        val id = getString(ResourceValues.adLoadFailedTip)
                        // On ad failure a tip string is played anchored to the double button, and
                        // the mode stays unchanged.
                        AnimationLauncher.play(id, binding.doubleButton)
                    }

                    else -> {}
                }
            }
        }
        // Loads a banner into adContainer, with this fragment as host. The completion callback is
        // empty.
        AdManager.showAd(
            ByteStringDecryptor.decrypt(byteArrayOf(), 55),
            binding.adContainer,
            this
        ) { }
    }

    override fun onDestroyView() {
        // The close view's timer is cancelled before super, while the binding is still usable.
        binding.closeView.cancelTimer()
        super.onDestroyView()
    }

    private fun updatePrice(isDouble: Boolean) {
        // In mode 1 the shown amount is price times multiplier, otherwise it is the raw price.
        // With price 0.5 and level 3, mode 1 shows 1.5 and mode 2 shows 0.5.
        val balance =
            Wallet.instance.formatAmount(if (1 == mode) price * multiplier else price)
        // When isDouble is true the amount is always price times multiplier, whatever the mode.
        val doubleAmount = if (isDouble) {
            "${Wallet.instance.formatAmount(price * multiplier)}"
        } else balance
        binding.originalPriceText.visibility = if (1 == mode) View.VISIBLE else View.GONE
        binding.originalPriceText.setText("${StringDecoder.decrypt(byteArrayOf(), 160)}${price}")
        val prefix = if (1 == mode) {
            StringDecoder.decrypt(byteArrayOf(), 183)
        } else {
            ByteStringDecryptor.decrypt(byteArrayOf(), 113)
        }
        val fullText = "${prefix}${doubleAmount}元"
        // The whole line is prefix, amount and 元, and only the amount substring is highlighted.
        binding.amountText.setText(
            SpanFormatter.highlightText(
                fullText,
                doubleAmount,
                39,
                Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 183)),
                false
            )
        )
    }

    private fun updateAdText(isDouble: Boolean, value: String) {
        // The claimed state sets fixed text and clears all compound drawables. Otherwise the text
        // comes from PrefixResolver.
        if (isDouble) {
            binding.adButtonText.setText(ByteStringDecryptor.decrypt(byteArrayOf(), 40))
            binding.adButtonText.setCompoundDrawables(null, null, null, null)
        } else {
            binding.adButtonText.setText(
                PrefixResolver.resolve(StringDecoder.decrypt(byteArrayOf(), 179))
            )
        }
    }

    companion object {
        /**
         * Runs once when the class is first loaded, and the decoded results are discarded.
         */
        init {
            ByteStringDecryptor.decrypt(byteArrayOf(), 237)
            StringDecoder.decrypt(byteArrayOf(), 117)
            ByteStringDecryptor.decrypt(byteArrayOf(), 221)
        }
    }
}
