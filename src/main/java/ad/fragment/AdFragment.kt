/*
 * Shows a banner ad inside a fragment and reports an integer outcome through a
 * BtnInterfaceObserver. requestAd hands the fragment to the observer with android.R.id.content as
 * the container and returns the result stream. onActivityCreated first arms a 5000 ms timeout,
 * then observes the ad config state; the first emission cancels the timeout. On success showAd
 * requests the banner; on failure -3 is set and the fragment is removed. Ad callbacks map a click
 * to -1, an error to -2 and a close to -3, and error and close also remove the fragment.
 */
package ad.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.menu.model.AdCallback
import app.menu.model.Resource
import app.ads.wrapper.AdManager
import app.ads.wrapper.ServiceLocator
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.ad.request.AdSlotList
import app.ad.ui.databinding.StringExtensions
import app.base.core.common.util.log.DebugLog
import app.log.Logger
import app.base.lib.common.ui.fragment.BaseBindingFragment
import app.base.lib.common.ui.timer.AdEventChannel
import app.base.lib.common.ui.view.ImageLoader
import app.bootstrap.LogDispatcher
import app.codec.StringCipher
import app.codec.StringDecoder

import io.reactivex.rxjava3.core.Observable

/**
 * 广告展示页，展示结果通过 [BtnInterfaceObserver] 回传
 */
class AdFragment : BaseBindingFragment<StringExtensions>() {

    /**
     * Set in onActivityCreated and cancelled by the config observer; it stays null until
     * onActivityCreated has run.
     */
    private var timeoutTask: AdEventChannel.ScheduledTask? = null
    private val observerLazy = lazy { BtnInterfaceObserver(this) }
    /**
     * Every path that sets a result goes through this getter, so requestAd and the later setResult
     * calls share one observer.
     */
    private val adObserver: BtnInterfaceObserver get() = observerLazy.value

    companion object {
        fun newInstance() = AdFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * The results pushed later are -1 on click, -2 on ad error, and -3 on timeout, close or config
     * failure.
     */
    fun requestAd(fragmentManager: FragmentManager): Observable<Int> {
        return adObserver.showForResult(fragmentManager, android.R.id.content, StringDecoder.decodeString(byteArrayOf(), 181), this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StringExtensions {
        return StringExtensions.inflate(inflater, container, false)
    }

    /**
     * timeoutTask must be assigned before observeAdStatus runs, because onChanged cancels the
     * timeout through that field.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        LogDispatcher.log(StringCipher.decode(byteArrayOf(), 14))

        // 5秒超时保护
        timeoutTask = AdEventChannel(requireActivity()).schedule(5000) {
            if (DebugLog.isEnabled(1))
                Logger.log(StringDecoder.decodeString(byteArrayOf(), 30))
            adObserver.setResult(-3)
        }
        observeAdStatus()
    }

    private fun observeAdStatus() {
        val manager = ServiceLocator.instance

        // Bound to viewLifecycleOwner, so no more callbacks arrive once the view is destroyed.
        manager.session.adConfigState.observe(viewLifecycleOwner, object : Observer<Resource<AdSlotList>> {
            override fun onChanged(value: Resource<AdSlotList>) {
                // Cancelled on every emission, failures included, so the timeout cannot set a
                // second result.
                timeoutTask?.cancel()
                if (value?.isSuccess == true) {
                    showAd()
                } else {
                    adObserver.setResult(-3)
                    removeFragment()
                }
            }
        })
    }

    private fun showAd() {
        val adSlot = StringDecoder.decodeString(byteArrayOf(), 157)
        AdManager.getInstance().showBannerAd(adSlot, binding.adContainer, viewLifecycleOwner, object : AdCallback<AdResult<AdRequestInfo>> {
            override fun accept(adResult: AdResult<AdRequestInfo>) {
                if (DebugLog.isEnabled(1))
                    Logger.log(StringDecoder.decodeString(byteArrayOf(), 243) + adResult?.status)

                // Only four statuses are handled and all others are ignored. CLICK sets -1 but
                // leaves the fragment attached.
                when (adResult?.status) {
                    AdStatus.SHOW_SUCCESS -> {
                        binding.adContainer.background = ColorDrawable(Color.WHITE)
                        ImageLoader.load(binding.adImage)
                    }
                    AdStatus.CLICK -> {
                        adObserver.setResult(-1)
                    }
                    AdStatus.ERROR -> {
                        if (DebugLog.isEnabled(3))
                            Logger.error(StringDecoder.decodeString(byteArrayOf(), 74))
                        adObserver.setResult(-2)
                        removeFragment()
                    }
                    AdStatus.CLOSE -> {
                        adObserver.setResult(-3)
                        removeFragment()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * 移除Fragment
     */
    private fun removeFragment() {
        // parentFragmentManager throws when the fragment is not attached. The exception is
        // swallowed and the method then returns without removing anything.
        var fm: FragmentManager? = null
        try { fm = parentFragmentManager } catch (e: Exception) {}
        val transaction = fm?.beginTransaction() ?: return
        transaction.remove(this)
        // Allowing state loss lets the removal commit even after the host has saved its state.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
