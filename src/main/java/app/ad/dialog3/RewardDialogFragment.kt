/*
 * Shows a reward dialog pinned to the top of the window. It reads an amount from its arguments,
 * shows it with a resized span, loads an ad into its container and hands the amount to rewardView.
 * A four-second countdown then turns the countdown text into a close control, and that control and
 * the claim button both set a result and dismiss. The countdown subscription lives until the view
 * is destroyed.
 */
package app.ad.dialog3

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.actions.ActionDispatcher
import app.ad.dialog4.AdManager
import app.animation.fly.LottieConfig
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ui.binding4.RewardDialogBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.lifecycle.ViewLifecycleBinder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.dip

class RewardDialogFragment : BaseBindingDialogFragment<RewardDialogBinding>() {

    companion object {
        /**
         * Lets callers write RewardDialogFragment(amount), storing the amount in the arguments
         * bundle so it is kept when the fragment is recreated.
         */
        operator fun invoke(amount: Float) = RewardDialogFragment().apply {
            arguments = Bundle().apply {
                putFloat(StringDecoder.decode(byteArrayOf(), 172), amount)
            }
        }
    }

    private val viewModel by lazy { LottieConfig() }

    /**
     * Set in setupViews and stays 0 when there are no arguments.
     */
    private var rewardAmount = 0f

    /**
     * Created lazily by startCountdown, then disposed and cleared in onDestroyView so ticks stop
     * writing to the binding once the view is gone.
     */
    private var countdownDisposable: CompositeDisposable? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): RewardDialogBinding = RewardDialogBinding.inflate(
        inflater, container, false
    )

    /**
     * Ticks 0 to seconds-1 arrive one second apart, the first at once, and are handled on the main
     * thread because they write to views; with 4 the text reads 3, 2, 1, 0, and on tick 3 it also
     * becomes the close control.
     */
    private fun startCountdown(seconds: Long) {
        if (seconds == 0L) return

        countdownDisposable = countdownDisposable ?: CompositeDisposable()

        countdownDisposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { timeSeconds ->
                    binding.countdownText.text = "${(seconds - timeSeconds - 1)}"
                    // On the last tick the countdown text turns into the close control
                    if (timeSeconds == seconds - 1) {
                        binding.countdownText.isEnabled = true
                        binding.countdownText.text = ""
                        binding.countdownText.setBackgroundResource(
                            R.drawable.ic_close
                        )
                    }
                }
        )
    }

    /**
     * A successful show is reported as both a show and an exposure, and a click as a click; other
     * statuses are ignored.
     */
    private fun onAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                ActionDispatcher.reportAdShow()
                ActionDispatcher.reportAdExposure()
            }

            AdStatus.CLICK -> {
                ActionDispatcher.reportAdClick()
            }

            else -> {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionDispatcher.reportDialogShow()
        ViewLifecycleBinder.bind(binding.rewardView, this)

        setupViews()
    }

    private fun setupViews() {
        // Falls back to 0 when arguments are null or hold no entry for the key.
        rewardAmount = arguments?.getFloat(
            ByteStringDecryptor.decode(byteArrayOf(), 111), 0f
        ) ?: 0f

        // An amount of 12.5 gives "+12.5"; text from the found index to the end is drawn at 20 dp,
        // the true flag meaning dip units.
        SpannableString("+$rewardAmount").apply {
            val spanStart = this.indexOf(ByteStringDecryptor.decode(byteArrayOf(), 91), 0, false)
            val sizeSpan = AbsoluteSizeSpan(20, true) // Set the desired text size
            setSpan(sizeSpan, spanStart, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.rewardText.text = this
        }

        binding.countdownText.setOnClickListener { dispatchDismiss() }
        binding.claimButton.setOnClickListener { dispatchDismiss() }

        // Waits for the claim button's first layout so its width is known, then unregisters so the
        // animation is attached only once; a 300 px button at density 2 gives an offset of 150 -
        // 80 = 70 px.
        binding.claimButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                v.removeOnLayoutChangeListener(this)
                viewModel.attachTo(
                    container = binding.rootLayout,
                    anchor = binding.claimButton,
                    offsetX = binding.claimButton.width / 2 - requireActivity().dip(40),
                    offsetY = requireActivity().dip(10)
                )
            }
        })

        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 168),
            binding.adContainer, this, onStatus = { status ->
            onAdStatus(status)
        })

        binding.rewardView.setGoldNum(rewardAmount)

        startCountdown(4)
    }

    /**
     * The dialog window exists by onStart, so the top gravity is set here.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * Both close controls record result -2 and dismiss, even after state was saved.
     */
    private fun dispatchDismiss() {
        setResult(-2)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.dispose()
        countdownDisposable = null
    }
}
