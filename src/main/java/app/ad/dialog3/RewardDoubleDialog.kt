/*
 * Shows a dialog that offers to multiply a base gold reward by watching an ad. Setup in
 * onActivityCreated reads the base amount from the arguments and starts a countdown that later
 * reveals the close control. It also reports the current Model and wires the double button to load
 * an ad, whose status callbacks arrive in handleAdStatus. A banner ad is shown in adContainer at
 * the same time. The countdown subscription lives in a CompositeDisposable that is cleared in
 * onDestroyView.
 */
package app.ad.dialog3

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.resources.ResourceValues
import app.ad.dialog4.AdManager
import app.animation.fly.AnimationLauncher
import app.animation.fly.LottieConfig
import app.animation.fly.ModelDispatcher
import app.animation.fly.PrefixResolver
import app.ad.reward.game.databinding.RewardDialogBinding
import app.actions.ActionDispatcher
import app.ui.dialog3.FormatUtils
import app.ui.dialog3.ViewUtils
import app.game.switchmap.Wallet
import app.base.ui.AppConfig2
import app.base.presenter.RewardPresenter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.TimeUnit
import goldview.helper.GoldViewHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class RewardDoubleDialog : BaseBindingDialogFragment<RewardDialogBinding>() {

    private val viewModel by lazy { LottieConfig() }
    /**
     * Base gold read from the arguments; it stays 0 when no arguments are set.
     */
    private var baseReward = 0f
    /**
     * Replaced in onActivityCreated by Wallet's level, so the 1 here only holds until then.
     */
    private var rewardMultiple = 1          // 翻倍倍数

    /**
     * Created on demand by startCountdown and set to null in onDestroyView, so a later view gets a
     * fresh container.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Ad status callbacks route UI work, such as setGoldNum and dismissal, through its post
     * method.
     */
    private val uiHandler = RewardPresenter(this)

    companion object {
        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 54)
            StringDecoder.decode(byteArrayOf(), 209)
        }

        // Puts baseGold into an argument Bundle attached to the new fragment.
        fun newInstance(baseGold: Float): RewardDoubleDialog {
            val fragment = RewardDoubleDialog()
            val args = Bundle()
            args.putFloat(ByteStringDecryptor.decryptString(byteArrayOf(), 37), baseGold)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding = RewardDialogBinding.inflate(inflater, container, false)

    private fun setGoldNum(gold: Float) {
        binding.goldView.setGoldNum(gold)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        GoldViewHelper.bind(binding.goldView, this)
        baseReward = arguments?.getFloat(ByteStringDecryptor.decryptString(byteArrayOf(), 181), 0f) ?: 0f

        // With 4, the countdown text shows 3, 2, 1, 0, and then the close view appears.
        startCountdown(4)

        handleModel(ModelDispatcher.model)

        // Stays hidden until the countdown's last tick, so the user cannot dismiss early; a click
        // reports BUTTON_NEGATIVE.
        binding.closeView.visibility = View.GONE
        binding.closeView.setOnClickListener {
            setResultCode(Dialog.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }


        rewardMultiple = Wallet.instance.getLevel()
        // For example, Wallet level 2 shows "2" here, while the reward text below shows
        // baseReward, not the product.
        binding.multipleText.text = rewardMultiple.toString()
        Wallet.instance.formatAmount(baseReward * rewardMultiple)
        binding.rewardText.text = StringDecoder.decode(byteArrayOf(), 204) +
                FormatUtils.formatFloat(baseReward, 2) + ""

        setGoldNum(baseReward)

        binding.doubleButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed on the first call so the animation is attached only once, after the
                // button has a measured width.
                v.removeOnLayoutChangeListener(this)

                // The horizontal offset is half the button width minus what the O0O0 helper
                // returns for the activity and 40; the vertical offset comes from the same helper
                // with 10.
                val buttonCenterX = binding.doubleButton.width / 2// 中间点
                val xOffset = buttonCenterX - O0O0.o000Oooo.o00OOO0.o000Oooo.o000Oooo(
                    requireActivity(),
                    40
                ) // 动画稍微放在中间偏左点
                val yOffset = O0O0.o000Oooo.o00OOO0.o000Oooo.o000Oooo(requireActivity(), 10)
                viewModel.attachTo(binding.contentLayout, binding.doubleButton, xOffset, yOffset)
            }
        })

        binding.doubleButton.text = PrefixResolver.resolve(getString(ResourceValues.doubleButtonText))
        ViewUtils.animateZoom(binding.doubleButton, viewLifecycleOwner)

        binding.doubleButton.setOnClickListener {
            // Disabled at once so repeated taps cannot start several ad loads; nothing in this
            // class enables it again.
            binding.doubleButton.isEnabled = false
            when (ModelDispatcher.model) {
                Model.CTRL1 -> ActionDispatcher.reportDoubleClickCtrl1()
                Model.CTRL2 -> ActionDispatcher.reportDoubleClickCtrl2()
                else -> {}
            }
            // Each status from the load goes to handleAdStatus.
            AdManager.loadAd(StringDecoder.decode(byteArrayOf(), 252), childFragmentManager) { status ->
                handleAdStatus(status)
            }
        }

        // A banner ad is shown right away in adContainer; only SHOW_SUCCESS is reported, per
        // Model.
        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 45),
            binding.adContainer,
            this,
        ) { status ->
            if (status == AdStatus.SHOW_SUCCESS) {
                when (ModelDispatcher.model) {
                    Model.CTRL1 -> ActionDispatcher.reportAdShowCtrl1()
                    Model.CTRL2 -> ActionDispatcher.reportAdShowCtrl2()
                    else -> {}
                }
            }
        }

    }

    /**
     * Reports the dialog show for CTRL1 and CTRL2; any other model reports nothing.
     */
    private fun handleModel(model: Model) {
        when (model) {
            Model.CTRL1 -> {
                ActionDispatcher.reportDialogShowCtrl1()
            }

            Model.CTRL2 -> {
                ActionDispatcher.reportDialogShowCtrl2()
            }

            else -> {}
        }
    }

    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            // A load failure resets the displayed gold to baseReward.
            AdStatus.INITIALIZE_FAILED -> {
                uiHandler.post {
                    setGoldNum(baseReward)
                }
            }

            AdStatus.LOADED -> {
                // The model is read after dispatch is called, so the CTRL1 check uses whatever
                // value dispatch leaves.
                ModelDispatcher.dispatch()
                when (ModelDispatcher.model) {
                    Model.CTRL1 -> {
                        ActionDispatcher.reportAdLoadedCtrl1()
                    }
                    else -> {}
                }
            }

            // A show failure closes the dialog with BUTTON_NEGATIVE; dismissAllowingStateLoss
            // avoids an exception if state is already saved.
            AdStatus.SHOW_FAILED -> {
                uiHandler.post {
                    setResultCode(Dialog.BUTTON_NEGATIVE)
                    dismissAllowingStateLoss()
                }
            }

            // After the ad closes, plays an animation on the double button with the close reward
            // label.
            AdStatus.CLOSE -> {
                val label = getString(ResourceValues.closeRewardText)
                AnimationLauncher.play(label, binding.doubleButton)
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing stops the interval, whose onNext writes to the binding and must not run once
        // the view is gone.
        disposable?.clear()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            AppConfig2.getDialogWidth(),
            AppConfig2.getDialogHeight()
        )
        // The window is sized from AppConfig2 and pinned to the top on every start.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * Emits ticks 0 to second-1, the first one immediately, and each tick shows second-tick-1.
     * With 4, tick 3 shows 0, then clears the text and reveals the close view. A value of 0
     * returns without a timer, which leaves the close view hidden.
     */
    private fun startCountdown(second: Long) {
        if (second == 0L) {
            return
        }
        // Reuses an existing container so that one clear stops every subscription.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        // 计时 ，更新UI
        disposable?.add(
            io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { aLong ->
                    binding.countdownText.text = (second - aLong - 1).toString()

                    if (aLong == second - 1) {
                        binding.countdownText.setEnabled(true)
                        binding.countdownText.text = ""
                        binding.closeView.visibility = View.VISIBLE
                    }
                })
        )
    }

}
