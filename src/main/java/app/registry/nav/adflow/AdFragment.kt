/*
 * Hosts one ad: it asks AdManager for an ad for the slot stored in its arguments and shows it in
 * the binding's container. Each result is logged and its status is passed to the listener. The
 * fragment then closes its host on click, error or close. newInstance puts the slot in the
 * arguments but sets the listener as a field, so a fragment rebuilt by the system keeps its slot
 * but gets EmptyStatusListener.
 */
package app.registry.nav.adflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.ads.wrapper.AdManager
import app.base.ui.BaseBindingFragment
import app.base.ui.FragmentTabActivity
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.nav.entry.FlowRouteSpec
import app.registry.databinding.RewardDialogBinding
import app.text.TextTable
import app.ui.binding.ImageItemView
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ads.container.host.HostFactory

class AdFragment : BaseBindingFragment<RewardDialogBinding>() {
    /**
     * Read from the arguments on every access. requireArguments throws if no arguments were set,
     * and a missing key gives an empty string.
     */
    val slotId: String get() = requireArguments().getString(SLOT_ID_KEY).orEmpty()
    /**
     * The default ignores every status, so accept can always be called without a null check.
     */
    var listener: AdCallback<AdStatus> = EmptyStatusListener
    object EmptyStatusListener:  AdCallback<AdStatus> {
        override fun accept(status: AdStatus?) {

        }
    }
    companion object {
        private const val SLOT_ID_KEY = "slot_id"

        /**
         * Runs once, when the companion is first used, which is before newInstance builds any
         * fragment.
         */
        init {
            TextTable.loadTexts()
        }

        fun newInstance(slotId: String, onStatus: AdCallback<AdStatus>): AdFragment {
            val args = Bundle()
            args.putString(SLOT_ID_KEY, slotId)
            val fragment = AdFragment()
            fragment.arguments = args
            fragment.listener = onStatus
            return fragment
        }
    }

    /**
     * Finishes the activity when it is not a FragmentTabActivity or when closeTab returns null;
     * otherwise only the tab is closed.
     */
    fun closeHost() {
        val destroyTab = (activity as? FragmentTabActivity)?.closeTab()
        if (destroyTab == null) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is tied to viewLifecycleOwner, and the ad is shown in binding.container
        // through the host made by HostFactory.
        AdManager.getInstance().requestAdWithOptions(slotId, HostFactory.create(binding.container),
            viewLifecycleOwner,
            ImageItemView(),
            callback = object : AdCallback<AdResult<AdRequestInfo>> {
                override fun accept(result: AdResult<AdRequestInfo>) {
                    FlowRouteSpec.buildFlowSpec().log(StringDecoder.decodeString(byteArrayOf(),122) + result)
                    // The listener hears the status before closeHost runs, so it also sees the
                    // status that ends the screen.
                    listener.accept(result.status)
                    // Every other status, such as SHOW_SUCCESS, leaves the fragment open.
                    when (result.status) {
                        AdStatus.CLICK -> closeHost()
                        AdStatus.ERROR -> closeHost()
                        AdStatus.CLOSE -> closeHost()
                        else -> {}
                    }
                }
            })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(
            inflater, container, false
        )
    }
}
