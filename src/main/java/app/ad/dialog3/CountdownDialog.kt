/*
 * Shows a dialog fragment pinned to the top of the screen that hosts an ad, counts down a fixed
 * number of seconds and then reveals a reward button. onActivityCreated starts the countdown, logs
 * events through LogDispatcher, requests the ad into the binding's container and wires both
 * buttons. Either button sets result code -2 and dismisses the dialog, and onDestroyView disposes
 * the countdown so no tick reaches a destroyed view.
 */
package app.ad.dialog3

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.dialog4.AdManager
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ui.binding4.CountdownBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownDialog : BaseBindingDialogFragment<CountdownBinding>() {

    /**
     * Holds the countdown subscriptions; startCountdown creates it on first use and onDestroyView
     * disposes and clears it.
     */
    private var countdownJob: CompositeDisposable? = null

    companion object {
        fun newInstance(): CountdownDialog {
            val bundle = Bundle()
            val fragment = CountdownDialog()
            fragment.arguments = bundle

            return fragment
        }
    }

    fun startCountdown(totalTime: Long) {
        // A zero duration returns before the reward button is hidden, so the button keeps whatever
        // visibility it had.
        if (totalTime == 0L) return

        val rewardView = binding.rewardButton
        rewardView.visibility = View.GONE
        // A second call adds another subscription to the same container, so two countdowns would
        // write to the same text.
        if (countdownJob == null) {
            countdownJob = CompositeDisposable()
        }
        // Ticks start at once and arrive on the main thread; with totalTime 4 they are 0 to 3,
        // showing 3, 2, 1, then on tick 3 the text is set to 0 and cleared at once while the
        // reward button appears.
        countdownJob?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(totalTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    binding.countdownText.text = "${totalTime - it - 1}"
                    // Last tick: hide the number and show the reward button
                    if (it == totalTime - 1) {
                        binding.countdownText.text = ""
                        binding.rewardButton.visibility = View.VISIBLE
                    }
                })
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CountdownBinding {
        return CountdownBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val countdown: Long = 4
        startCountdown(countdown)
        LogDispatcher.broadcast(
            StringDecoder.decode(byteArrayOf(), 86),
            mapOf(StringDecoder.decode(byteArrayOf(), 18) to ByteStringDecryptor.decode(byteArrayOf(), 172))
        )
        // Only SHOW_SUCCESS triggers a log event; every other status is ignored.
        AdManager.showAd(ByteStringDecryptor.decode(byteArrayOf(), 120), binding.adContainer, this) { status ->
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    LogDispatcher.broadcast(
                        StringDecoder.decode(byteArrayOf(), 105),
                        mapOf(ByteStringDecryptor.decode(byteArrayOf(), 67) to ByteStringDecryptor.decode(byteArrayOf(), 133))
                    )
                }
                else -> {}
            }
        }

        binding.rewardButton.setOnClickListener {
            LogDispatcher.broadcast(
                StringDecoder.decode(byteArrayOf(), 59),
                mapOf(StringDecoder.decode(byteArrayOf(), 156) to StringDecoder.decode(byteArrayOf(), 215))
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener {
            LogDispatcher.broadcast(
                ByteStringDecryptor.decode(byteArrayOf(), 221),
                mapOf(ByteStringDecryptor.decode(byteArrayOf(), 182) to StringDecoder.decode(byteArrayOf(), 190))
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownJob?.dispose()
        // A disposed CompositeDisposable disposes anything added to it later, so clearing it lets
        // startCountdown build a fresh one.
        countdownJob = null
    }

    override fun onStart() {
        super.onStart()
        // The gravity is set in onStart because the dialog window exists by then.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

}
