/*
 * Hosts an ad fragment inside the reward dialog layout and gives the user two ways out: a close
 * button that finishes the activity, and a charge button that passes an intent to a delegate and
 * then finishes. The ad fragment goes into ViewIds.containerId through childFragmentManager, so it
 * is tied to this fragment. A boolean argument decides whether exitView is shown.
 */
package app.battery.charge.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.scene.AdFragmentManager
import app.base.kit.runtime.hooks.trace.TraceHooks
import app.base.kit.ui.page.core.AppContextHolder
import app.base.kit.ui.page.core.BaseBindingFragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.startup.ViewIds
import app.main.battery.databinding.RewardDialogBinding
import app.cache.file.EventBus
import app.ads.callbacks.DelegateProvider
import app.bootstrap.LogDispatcher

/**
 * 显示广告 Fragment，并提供关闭与跳转操作的页面
 */
class WebLinkFragment : BaseBindingFragment<RewardDialogBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun onShown() {
        super.onShown()
        // Each time the page is shown, an EventBus entry keyed by a decoded string is cancelled.
        EventBus.cancel(StringDecoder.decode(byteArrayOf(), 73))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 创建广告 Fragment 并添加到容器中
        AdFragmentManager.instance
            .createFragment(0, ByteStringDecryptor.decryptString(byteArrayOf(), 184))
            ?.also { fragment ->
                val transaction = childFragmentManager.beginTransaction()
                // This runs only when createFragment returns a fragment; on null the container
                // stays empty.
                transaction.add(ViewIds.containerId, fragment, StringDecoder.decode(byteArrayOf(), 178))
                transaction.commit()
            }
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }
        // Shown only when the argument is exactly true; null arguments or a missing key give
        // false, so the view is GONE.
        binding.exitView.visibility =
            if (arguments?.getBoolean(ByteStringDecryptor.decryptString(byteArrayOf(), 238)) != true)
                View.GONE else View.VISIBLE
        binding.chargeButton.setOnClickListener {
            // If the current object is not a DelegateProvider, the click does nothing and the
            // activity stays open.
            val delegate = AppContextHolder.getInstance().current() as? DelegateProvider

            if (delegate != null)
                run {
                    LogDispatcher.dispatch(TraceHooks.callSiteTag())
                    val intent = Intent()
                    intent.data = Uri.parse(StringDecoder.decode(byteArrayOf(), 64))
                    // The canHandle result is ignored; the activity finishes either way.
                    delegate.getListener().canHandle(requireContext(), intent)
                    requireActivity().finish()
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            TraceHooks.onClassInit()
            ByteStringDecryptor.decryptString(byteArrayOf(), 178)
        }

        fun newInstance(isReport: Boolean): WebLinkFragment {
            val bundle = Bundle()
            // Storing the flag in the arguments Bundle is what carries isReport into the fragment,
            // so create instances here rather than with the bare constructor.
            bundle.putBoolean(ByteStringDecryptor.decryptString(byteArrayOf(), 209), isReport)
            val fragment = WebLinkFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
