/*
 * Shows a reward dialog that reads a reward amount, an animated money value and a count from its
 * arguments, then fills its bound views with them. onActivityCreated drives the order: arguments
 * are read into the three fields first, then the text, count, buttons and reward view are set from
 * those fields. The money value is animated into amountText over one second, and the reward view's
 * animation is cancelled in onStop. Both the close and action buttons send -2 as the result and
 * dismiss.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.anim.AnimType
import animation.engine.AnimatorFactory
import app.ad.dialog3.BaseBindingDialogFragment
import app.animation.fly.SpanFormatter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.game.switchmap.Wallet
import app.module.common.lib.databinding.RewardDialogBinding
import app.ui.dialog3.ViewUtils
import common.util.DimensionUtils
import app.core.util.ScreenUtils
import app.common.context.AppContextHolder.AppContext

/**
 * Registered under this ARouter path so it can be opened by route rather than by class.
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<RewardDialogBinding>() {

    /**
     * Stays 0 until readArguments runs, and also when the dialog has no arguments.
     */
    private var rewardAmount: Float = 0f
    private var money: Float = 0f
    private var maxCount: Int = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding =
        RewardDialogBinding.inflate(inflater, container, false)

    override fun createBackground(): Drawable = ColorDrawable(android.graphics.Color.TRANSPARENT)

    /**
     * Returns the screen width minus 74 dp, not a style resource id.
     */
    override fun getThemeStyle(): Int = ScreenUtils.getScreenWidth() - DimensionUtils.dp(AppContext.get(), 74)

    /**
     * readArguments must run before initViews, because initViews reads the fields it sets.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        readArguments()
        initViews()
        setupDefaults()
    }

    private fun readArguments() {
        // With null arguments nothing is read, so setMoney takes its zero branch and the count
        // shows 0.
        arguments?.let {
            rewardAmount = it.getFloat(ByteStringDecryptor.decode(byteArrayOf(), 104))
            money = it.getFloat(ByteStringDecryptor.decode(byteArrayOf(), 205))
            maxCount = it.getInt(StringDecoder.decode(byteArrayOf(), 218))
        }
    }

    private fun initViews() {
        setMoney(rewardAmount)
        animateMoney(money)
        setCount(maxCount)

        setupButton()

        binding.closeButton.setOnClickListener {
            sendResult(-2)
            dismissAllowingStateLoss()
        }

        ViewUtils.animateZoom(binding.actionButton, this)
        // The reward view gets the same money and count that the texts show.
        binding.rewardView.mMoney = money
        binding.rewardView.mMax = maxCount
    }

    fun setMoney(money: Float) {
        // An exact 0f picks fixed text; any other value, even a tiny one, is formatted by the
        // wallet.
        if (money == 0f){
            binding.moneyText.text = StringDecoder.decode(byteArrayOf(), 155)
        }else{
            var wallet = Wallet.instance
            val amount = wallet.formatAmount(money)
            val text = ByteStringDecryptor.decode(byteArrayOf(), 176) + amount
            // Only the formatted amount inside the prefixed text gets the highlight, with a
            // background colour parsed from a decoded string.
            val ssb = SpanFormatter.highlightBackground(text, amount, 15, Color.parseColor(ByteStringDecryptor.decode(byteArrayOf(), 250)))

            binding.moneyText.text = ssb
        }

    }

    fun setCount(count: Int) {
        binding.countText.text = "${count}${ByteStringDecryptor.decode(byteArrayOf(), 108)}"
    }

    private fun setupButton() {
        binding.actionButton.text = ByteStringDecryptor.decode(byteArrayOf(), 45)
        binding.actionButton.setOnClickListener {
            sendResult(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun setupDefaults() {
    }

    private fun animateMoney(money: Float) {
        val factory = AnimatorFactory()
        val lifecycleOwner = viewLifecycleOwner
        // Observing with viewLifecycleOwner stops text updates once the dialog's view is
        // destroyed.
        val animator = factory.createAnimator(lifecycleOwner, AnimType.VALUE) { state ->
            state.observe(viewLifecycleOwner) { anim ->
                if (anim.hasValue){
                    var text = "${anim.value}"
                    binding.amountText.text = SpanFormatter.highlightText(text, anim.value, 53, Color.parseColor(ByteStringDecryptor.decode(byteArrayOf(), 135)), false)
                }

            }
        }
        // Counts from 66.01 to money over 1000 ms, so a money of 0 animates downward.
        animator.start(binding.amountText, 1000L,66.01f,money)
    }


    override fun onStop() {
        super.onStop()
        // Cancelling here stops the reward view animating while the dialog is not visible.
        binding.rewardView.cancelAnimation()

    }

    companion object {
        // Runs the string decoders once when the class is loaded; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 64)
            ByteStringDecryptor.decode(byteArrayOf(), 9)
            StringDecoder.decode(byteArrayOf(), 47)
            ByteStringDecryptor.decode(byteArrayOf(), 244)
        }
    }
}
