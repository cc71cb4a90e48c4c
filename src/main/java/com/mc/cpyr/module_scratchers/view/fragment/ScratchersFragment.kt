/*
 * Runs a scratch-card screen. A button press checks whether scratching is allowed, loads a Lottie
 * composition, picks an image folder by card type and plays it, with the button locked until
 * playback ends. The activity-scoped AwardViewModel then emits amounts that open gold, gift or
 * red-packet dialogs. Each dialog callback flies image copies to the header wallet and animates
 * the balance from savedProgress to the wallet's value. observeEvents creates rewardAnimator and
 * wires every listener, and the autoScratch switch lets the end of a round click the button again.
 */
package com.mc.cpyr.module_scratchers.view.fragment

import O0O0.o000Oooo.o00OOO0.o000Oooo
import android.animation.Animator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.o0OOoo_2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import app.common.context.AppContextHolder
import com.kit.core.lottie.rx.LottieObservable
import com.kit.core.lottie.rx.LottieRequest
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.award.viewmodel.AwardViewModel
import app.ad.dialog4.AdManager
import app.base.viewmodel.BindingFragment
import com.scratch.app.common.check.ScratchChecker
import com.scratch.app.common.dialog.ConfirmDialog
import app.ad.dialog3.DialogHost
import com.scratch.app.common.dialog.GiftAwardDialog
import com.scratch.app.common.dialog.GoldAwardDialog
import com.scratch.app.common.dialog.RedPacketDialog
import app.animation.fly.LottieConfig
import app.animation.fly.ModelDispatcher
import app.animation.fly.SoundPlayer
import com.scratch.app.common.helper.ToastHelper
import com.scratch.app.common.helper.animator.AnimationFrame
import animation.engine.AnimatorFactory
import animation.engine.BaseAnimator
import app.animation.fly.FlyCallback
import app.animation.fly.ViewFlyAnimator
import com.scratch.app.common.stat.event.EventReporter
import app.ui.dialog3.ViewUtils
import app.game.switchmap.Wallet
import com.scratch.app.scratchers.R
import com.scratch.app.scratchers.databinding.ScratchersBinding
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path, so the screen can be opened by route string rather than
 * by class.
 */
@Route(path = "/scratchers/pages/home")
class ScratchersFragment : BindingFragment<ScratchersBinding>() {

    /**
     * Created on first use inside the layout listener, after the scratch button has a measured
     * width.
     */
    private val paymentState by lazy { LottieConfig() }
    /**
     * Scoped to the activity, so fragments of one activity share a single AwardViewModel;
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: AwardViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AwardViewModel::class.java)
    }
    /**
     * Runs each dialog through showWithCallback, whose trailing block fires when that dialog
     * reports back.
     */
    private val animationHelper by lazy { DialogHost(this) }
    /**
     * Mirrors switchView; while true, finished rounds click the scratch button again.
     */
    private var autoScratch: Boolean = false
    /**
     * Last balance passed to updateProgress; it starts at 0, so the first balance animation starts
     * from zero.
     */
    private var savedProgress = 0f

    /**
     * Stays null until observeEvents assigns it, and updateProgress skips the animation while it
     * is null.
     */
    var rewardAnimator: BaseAnimator? = null


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScratchersBinding =
        ScratchersBinding.inflate(inflater, container, false)

    private fun setupScratchLayout() {
        binding.content.scratchButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removing the listener on its first call makes attachTo run once, with the first
                // measured width.
                v.removeOnLayoutChangeListener(this)
                /***
                 * 以刮卡按鈕寬度的一半減去 40 作為偏移量
                 */
                val width = binding.content.scratchButton.width / 2
                val bufferLength = o000Oooo.o000Oooo(requireActivity(), 40)
                // With a 300-pixel button, width is 150 and startOffset is 150 minus the value
                // returned for 40; it goes negative when that value is larger than half the width.
                val startOffset = (width - bufferLength)
                val visibleDuration = o000Oooo.o000Oooo(requireActivity(), 10)
                paymentState.attachTo(binding.content.rootLayout, binding.content.scratchButton, startOffset, visibleDuration)
            }
        })
        // The zoom starts at once and does not wait for the layout callback above.
        ViewUtils.animateZoom(binding.content.scratchButton, this)
    }



    private fun showAwardDialog(amount: Float) {
        /***
         * 顯示獎勵對話框
         */
        animationHelper.showWithCallback(
            GoldAwardDialog.newInstance(amount),
            parentFragmentManager,
            ByteStringDecryptor.decrypt(byteArrayOf(), 36)
        ) {
            // The fly animation starts first, and the balance animation and sound run alongside
            // it.
            showScratchView()
            reportScratchStats()
        }
    }

    /**
     * Animates the header from savedProgress to the wallet's current balance, which also stores
     * that balance as savedProgress, then plays a sound.
     */
    private fun reportScratchStats() {
        updateProgress(
            savedProgress, Wallet.instance().getBalance()
        )
        SoundPlayer.play(requireContext())
    }

    private fun showCloseDialog(progress: Float) {
        /***
         * 顯示確認對話框。
         *
         * 結果為 -1 時再顯示獎勵對話框；否則在開啟自動刮卡時觸發刮卡，並刷新錢包。
         *
         * @param progress 傳給獎勵對話框的數值。
         */
        animationHelper.showWithCallback(
            ConfirmDialog.newInstance(5),
            parentFragmentManager,
            ByteStringDecryptor.decrypt(byteArrayOf(), 6)
        ) { type ->
            if (type == -1) {
                // Only the -1 result shows the gift dialog, and only its callback starts the fly
                // animation that can auto-click when it ends.
                animationHelper.showWithCallback(
                    GiftAwardDialog.newInstance(progress),
                    parentFragmentManager,
                    ByteStringDecryptor.decrypt(byteArrayOf(), 74)
                ) {
                    showScratchView()
                    reportScratchStats()
                }
            } else {
                // No fly animation runs on this path, so the auto-click has to happen here.
                if (autoScratch) binding.content.scratchButton.performClick()
                reportScratchStats()
            }

        }
    }

    /**
     * progress is the start value and amount the end value; amount is saved first, so a call
     * during a running animation already starts from the new amount. Example: savedProgress 10 and
     * wallet 12 animate from 10 to 12 with a duration argument of 1000.
     */
    fun updateProgress(progress: Float, amount: Float) {
        /***
         * 記錄新餘額並播放錢包數值的動畫
         */

        savedProgress = amount
        rewardAnimator?.start(binding.content.imageView, 1000, progress, amount)

    }

    override fun onResume() {
        /***
         * 標記當前模塊為刮刮樂
         */
        super.onResume()
        // Runs on every resume, so coming back to this screen sets the scratch model again.
        ModelDispatcher.setCurrentModel(Model.SCRATCH)
    }

    private fun canScratch(): Boolean {
        return ScratchChecker.canScratch()
    }

    private fun showTicketDialog(amount: Float) {
        /***
         * 顯示獎勵對話框
         */
        animationHelper.showWithCallback(
            RedPacketDialog.newInstance(amount),
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 200)
        ) {
            showScratchView()
            reportScratchStats()
        }
    }

    private fun showScratchView() {
        /***
         * 顯示圖像視圖並讓它飛向錢包，
         * 動畫結束後隱藏，並根據自動刮卡設置來決定是否執行刮卡操作。
         */
        if (binding.content.imageView.visibility != View.VISIBLE) binding.content.imageView.visibility =
            View.VISIBLE
        // Flies four copies from imageView toward the header wallet view across binding.root.
        ViewFlyAnimator.flyCopies(
            binding.root,
            binding.content.imageView,
            binding.header.getWalletView(),
            4, object : FlyCallback {
                // When the fly ends, imageView is hidden until the next award shows it again. A
                // click here goes through the same click stream as a tap, so canScratch still
                // applies.
                override fun onEnd(animator: Animator) {
                    // 隱藏圖像視圖
                    binding.content.imageView.visibility = View.INVISIBLE
                    // 如果開啟自動刮卡，則執行刮卡操作
                    if (autoScratch) binding.content.scratchButton.performClick()
                }

                override fun onStart(animator: Animator) {}

                override fun update(progress: Float) {}
            }
        )

    }

    override fun observeEvents() {
        EventReporter.reportPageShow()
        binding.content.RewardData(viewModel)

        viewModel.getEntriesLive().observe(this, object : Observer<ArrayList<String>> {
            override fun onChanged(entries: ArrayList<String>) {
                binding.content.marqueeView.setData(entries)
            }
        })
        viewModel.getBusyLive().observe(this, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean) {
            }
        })
        // A new award type first shows an interstitial. The award is applied only on CLOSE, ERROR
        // shows a toast without applying it, and other statuses are ignored.
        viewModel.getAwardTypeLive().observe(this, object : Observer<GameAwardType> {
            override fun onChanged(awardType: GameAwardType) {
                AdManager.showInterstitial(
                    StringDecoder.decode(byteArrayOf(), 76),
                    childFragmentManager
                ) { status ->
                    when (status) {
                        AdStatus.ERROR -> ToastHelper.show(getString(R.string.ad_error))
                        AdStatus.CLOSE -> viewModel.applyAward(awardType)
                        else -> {}
                    }
                }
            }
        })
        // Each amount stream opens its own dialog, with observers tied to this fragment's
        // lifecycle.
        viewModel.giftBagAmount.observe(this, object : Observer<Float>
        {
            override fun onChanged(amount: Float)
            {
                showCloseDialog(amount)
            }
        })
        viewModel.goldAmount.observe(this,
            object : Observer<Float>
            {
                override fun onChanged(amount: Float)
                {
                    showAwardDialog(amount)
                }
            })
        viewModel.redPacketAmount.observe(this, object : Observer<Float> {
            override fun onChanged(amount: Float)
            {
                showTicketDialog(amount)
            }
        })


        binding.content.switchView.setOnCheckedChangeListener { _, isChecked ->
            autoScratch = isChecked
        }


        // rewardAnimator's frames write the header balance only when the value changed. A null or
        // non-numeric value shows as 0.
        rewardAnimator = AnimatorFactory().createAnimator(
            this, AnimType.VALUE
        ) {
            it.observe(this, object : Observer<AnimationFrame> {
                override fun onChanged(frame: AnimationFrame) {
                    if (frame.isValueChanged()) {
                        binding.header.setWalletBalance(frame.getValue()?.toFloatOrNull() ?: 0f)
                    }
                }
            })
        }
        // This listener locks the scratch button while the scratch animation plays.
        binding.content.animationView.addAnimatorListener(animatorListener)

        // Every press, including performClick from auto-scratch, passes through this stream before
        // the availability check.
        binding.content.scratchButton.clicks()
            .oo00o(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!canScratch()) {
                    Toast.makeText(requireContext(), getString(R.string.scratch_unavailable), Toast.LENGTH_SHORT).show()
                    // When scratching is not allowed, no composition is loaded and the button
                    // stays usable.
                    return@subscribeBy
                }
                LottieObservable(
                    LottieRequest(
                        StringDecoder.decode(byteArrayOf(), 97),
                        StringDecoder.decode(byteArrayOf(), 81)
                    )
                ).oOoOo0(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = { composition: LottieComposition ->
                        EventReporter.reportScratch()
                        o0OOoo_2.OOOO0O0(requireContext())
                        // 按卡片類型選擇動畫的圖片資源目錄
                        when (viewModel.getCardType()) {
                            // Card types 0 to 4 each choose a folder, and any other type keeps the
                            // folder set earlier.
                            0 -> binding.content.animationView.setImageAssetsFolder(ByteStringDecryptor.decrypt(byteArrayOf(), 43))
                            1 -> binding.content.animationView.setImageAssetsFolder(ByteStringDecryptor.decrypt(byteArrayOf(), 102))
                            2 -> binding.content.animationView.setImageAssetsFolder(ByteStringDecryptor.decrypt(byteArrayOf(), 237))
                            3 -> binding.content.animationView.setImageAssetsFolder(ByteStringDecryptor.decrypt(byteArrayOf(), 122))
                            4 -> binding.content.animationView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 221))
                        }
                        binding.content.animationView.setComposition(composition)
                        binding.content.animationView.oOoo0oO0()
                    })
            })

        binding.header.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onLeftClick() {
                requireActivity().finish()
            }

            // Closes the activity, then sends a local broadcast through the application context,
            // since the activity is finishing.
            override fun onWalletClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(AppContextHolder.getContext())
                    .OOOO0O0(Intent(ByteStringDecryptor.decrypt(byteArrayOf(), 150)))
            }
        })

        // The layout listener is installed after the click stream exists. The balance animation
        // then runs once from 0 to the current wallet value.
        setupScratchLayout()
        reportScratchStats()
    }

    /**
     * Created with the fragment but reads binding only inside callbacks, which fire after the view
     * exists.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.content.scratchButton.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.content.scratchButton.isEnabled = true
            // The button is enabled again before it is handed back to the view model.
            viewModel.attachButton(binding.content.scratchButton)

            binding.content.animationView.oO0OOOoO()
            // Resetting progress to 0 makes the next play start from the first frame.
            binding.content.animationView.progress = 0f

        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Calling this creates the activity-scoped view model if it does not exist yet.
     */
    override fun obtainViewModel(): AwardViewModel {
        return viewModel
    }

}
