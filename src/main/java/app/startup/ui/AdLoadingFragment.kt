/*
 * Shows a loading screen that requests a splash ad into the ad container, plays a Lottie progress
 * animation and runs a 2.8-second countdown on the title. Progress comes from the levels emitted
 * by BatteryMonitor.observeState(). Tapping the ad image opens an exit-confirm popup built in
 * setupAdView, and its exit button leads to an AlertDialog that can finish the activity.
 * AdCloseClickListener and AdDismissListener share that image, disabling it while the popup is up
 * and re-enabling it afterward.
 */
package app.startup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get

import com.airbnb.lottie.LottieComposition
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.ads.wrapper.AdManager
import app.ads.wrapper.container.AdContainerFactory
import app.ad.lifecycle.BatteryMonitor
import app.clock.widget.DateTimeWidget
import app.codec.StringDecoder
import app.codec.TextDecoder
import app.common.lifecycle.SimpleLifecycleObserver
import app.common.lifecycle.bindObserver
import app.log.Logger
import app.splash.host.SplashHost
import app.startup.R
import app.startup.config.ConsentManager
import app.startup.databinding.AdLoadingBinding
import app.startup.popup.AdLoadingFragmentHolder
import app.startup.report.EventReporter
import app.text.TextTable
import app.timer.CountdownTimer
import app.ui.anim.AdRequestLoader
import app.ui.anim.AdRequestParams
import app.ui.base.AdActivity
import app.ui.binding.BaseBindingFragment
import app.ui.base.ext.showMessage
import lib.async.ext.launch

class AdLoadingFragment : BaseBindingFragment<AdLoadingBinding>() {

    /**
     * This is scoped to the activity, so other fragments of the same activity share the instance.
     * It is lazy, so it must not be read before the fragment is attached.
     */
    val viewModel: DateTimeWidget by lazy {
        ViewModelProvider(requireActivity()).get<DateTimeWidget>()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 131)
        }

        fun newInstance(): AdLoadingFragment {
            return AdLoadingFragment()
        }
    }

    /**
     * The positive button records the consent check as false, shows a message, and finishes the
     * host activity when it is an AdActivity. The negative button only closes the dialog.
     */
    private fun buildExitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.ExitDialog)
        builder.setTitle(StringDecoder.decode(byteArrayOf(), 254))
        builder.setMessage(TextDecoder.decode(byteArrayOf(), 133))
        builder.setPositiveButton(TextDecoder.decode(byteArrayOf(), 241)) { _, _ ->
            ConsentManager.setLastCheckedTime(false)
            showMessage(TextDecoder.decode(byteArrayOf(), 247))
            val activity = activity as? AdActivity
            activity?.let {
                it.finish()
                // Called right after finish so the activity closes without a transition animation.
                it.overridePendingTransition(0, 0)
            }
        }
        builder.setNegativeButton(StringDecoder.decode(byteArrayOf(), 14), NoOpDialogClickListener)
        builder.show()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdLoadingBinding {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ad_loading, container, false)
    }

    /**
     * 显示进度百分比并同步动画帧
     */
    private fun observeProgress() {
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        BatteryMonitor.observeState().observe(viewLifecycleOwner) { state ->
            val progress = state.level
            // Levels of zero or below leave the text and animation unchanged, and both stay in
            // whatever visibility they had.
            if (progress > 0) {
                binding.progressText.text = "$progress%"
                binding.progressText.visibility = View.VISIBLE
                binding.lottie.apply {
                    // Maps 0–100 onto frames 1–58. For example, 50 gives 29, 100 gives 58, and 1
                    // gives 0, which is clamped up to 1.
                    setFrame(maxOf(progress * 58 / 100, 1))
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventReporter.report(StringDecoder.decode(byteArrayOf(), 54))

        val adImage = binding.adImage
        // Deferred with post so that setup runs after the current layout pass. Until then the
        // image has no click listener.
        adImage.post {
            setupAdView(adImage)
        }

        binding.setViewModel(viewModel)
        observeProgress()
        // The timer is started on every onStart and cancelled only when the view lifecycle is
        // destroyed.
        val timer = CountdownTimer().apply {
            setDuration(2800L)
        }

        // 生命周期
        viewLifecycleOwner.lifecycle.bindObserver(object : SimpleLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                timer.start(binding.titleText)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                timer.cancel()
            }
        })

        showSplashAd()
    }

    /**
     * Runs before onActivityCreated, so the title text is set before the timer starts on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = StringDecoder.decode(byteArrayOf(), 130)
    }

    private fun setupAdView(adImage: ImageView) {
        // Guards against the posted call running after the fragment has lost its context.
        context?.let {
            val popup = AdLoadingFragmentHolder.create()
            // The popup ignores outside touches and dims the background, so the user must act
            // through its own buttons.
            popup.setFocusAndOutsideEnable(false)
            popup.setContentView(requireContext(), R.layout.popup_exit_confirm)
            popup.setBackgroundDimEnable(true)
            popup.setOnViewListener(AdLoadingFragmentHolder.OnViewListener { contentView, holder ->
                contentView.findViewById<View>(R.id.btn_exit).setOnClickListener {
                    Logger.logEvent(TextDecoder.decode(byteArrayOf(), 23), TextTable.exitConfirmEvent())
                    // The popup flow is ended before the dialog is shown, so the two never
                    // overlap.
                    holder.finishFlow()
                    buildExitDialog()
                }
            })
            popup.setOnDismissListener(AdDismissListener(adImage))
            popup.build()
            // The click listener is set only after build, and it receives the built popup plus the
            // image that AdDismissListener will re-enable.
            adImage.setOnClickListener(AdCloseClickListener(popup, adImage))
        }
    }

    /**
     * 加载进度动画
     */
    override fun onInitView() {
        super.onInitView()
        val params = AdRequestParams(TextTable.loadingAnimationPath(), "")
        // The load runs in taskScope(), and the composition is applied to the Lottie view once it
        // is ready.
        val task = AdRequestLoader(params).load(taskScope())
        task.launch { composition: LottieComposition ->
            binding.lottie.setComposition(composition)
        }
    }

    /**
     * 展示广告
     */
    private fun showSplashAd() {
        val manager = AdManager.getInstance()
        val placementId = TextTable.splashAdPosition()
        val container = binding.adContainer
        // Results arrive in the trailing lambda, and only two statuses are acted on.
        manager.requestAd(placementId, AdContainerFactory.create(container), this, AdCallback()) { result ->
            when (result.status) {
                AdStatus.SHOW_SUCCESS -> {
                    EventReporter.report(TextTable.adShowEvent())
                }
                // On a click, the host is told to finish the ad if it is a SplashHost. All other
                // statuses are ignored.
                AdStatus.CLICK -> {
                    EventReporter.report(StringDecoder.decode(byteArrayOf(), 37))
                    val activity = activity
                    if (activity is SplashHost) {
                        activity.finishAd(false)
                    }
                }
                else -> {
                }
            }
        }
    }
}
