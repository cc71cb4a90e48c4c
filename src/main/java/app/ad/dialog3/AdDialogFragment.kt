/*
 * Shows an ad dialog with a countdown label, a close control revealed after a delay, and a
 * tappable image that starts an ad load. When the activity is created it reports the show event,
 * reads the seconds argument, starts an Rx timer and wires the clicks. Ad load callbacks go to
 * handleStatus, which dismisses with RESULT_OK on close, shows an error message, or records a
 * shown ad. The close view dismisses with SHOW_EXIT instead. The timer's disposable lives from
 * setupViews until onDestroyView.
 */
package app.ad.dialog3

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.sdk.core.R
import app.ui.binding4.AdDialogBinding
import app.ad.sdk.core.event.AdDialogEvents
import app.ad.dialog4.AdManager
import app.ad.sdk.core.util.AdShowTracker
import app.ad.sdk.core.util.MessageHelper
import app.ad.sdk.core.util.TextFormatter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class AdDialogFragment : BaseBindingDialogFragment<AdDialogBinding>() {
    /**
     * 默认展示5秒
     */
    private var countdownSeconds = 5

    /**
     * Created lazily by startCountdown and cleared in onDestroyView, so pending ticks stop
     * reaching binding once the view is gone.
     */
    private var timerDisposable: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AdDialogEvents.onShow()
        setupViews()
    }

    fun setupViews() {

        arguments?.apply {
            countdownSeconds = getInt(ByteStringDecryptor.decrypt(byteArrayOf(), 170), 5)
        }

        // With 4, interval emits 0, 1, 2, 3 starting immediately, so the close view appears on
        // tick 3, about three seconds in, whatever countdownSeconds holds.
        startCountdown(4L)

        binding.imageView.setOnClickListener {
            AdDialogEvents.onAdClick()
            // Disabled so repeated taps cannot start overlapping loads.
            binding.imageView.isEnabled = false

            AdManager.loadAd(
                StringDecoder.decrypt(byteArrayOf(), 68),
                childFragmentManager
            ) {
                handleStatus(it)
            }
        }
        binding.closeView.setOnClickListener {
            setResult(SHOW_EXIT)
            dismissAllowingStateLoss()
        }

        setCountdownText(countdownSeconds)
    }

    fun startCountdown(seconds: Long) {
        // take(0) would emit nothing, so no timer is created for zero.
        if (seconds == 0L) return
        if (timerDisposable == null) {
            timerDisposable = CompositeDisposable()
        }
        // Ticks once a second, `seconds` times; the last tick reveals the close view
        timerDisposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (it == (seconds - 1)) {
                        binding.closeView.visibility = View.VISIBLE
                    }
                }
        )
    }

    /**
     * Statuses other than the three listed are ignored.
     */
    private fun handleStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                AdShowTracker.onAdShown()
            }
            AdStatus.CLOSE -> {
                setResult(RESULT_OK)
                dismissAllowingStateLoss()
            }
            AdStatus.ERROR -> {
                MessageHelper.showMessage(
                    getString(R.string.ad_error),
                    binding.closeView
                )
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timerDisposable?.clear()
        // Nulling makes the next startCountdown build a fresh container.
        timerDisposable = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdDialogBinding =
        AdDialogBinding.inflate(inflater, container, false)

    fun setCountdownText(seconds: Int) {
        val raw = TextFormatter.format("${ByteStringDecryptor.decrypt(byteArrayOf(), 16)}$seconds")
        val spannableString = SpannableString(raw)
        // If the marker is absent, indexOf returns -1 and the 54 dip span lands on the first
        // character instead.
        val start = raw.indexOf(StringDecoder.decrypt(byteArrayOf(), 215))
        spannableString.setSpan(
            AbsoluteSizeSpan(54, true),
            start + 1,
            start + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.countdownText.text = spannableString
    }

    companion object {
        /**
         * Differs from RESULT_OK (-1), so a caller can tell a manual close from a closed ad.
         */
        private const val SHOW_EXIT = -2

        init {
            ByteStringDecryptor.decrypt(byteArrayOf(), 173)
            StringDecoder.decrypt(byteArrayOf(), 23)
        }

        /**
         * The seconds travel in the fragment arguments, so they survive recreation; setupViews
         * reads them back with a default of 5.
         */
        fun newInstance(seconds: Int): AdDialogFragment {
            return AdDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decrypt(byteArrayOf(), 89), seconds)
                }
            }
        }
    }
}
