/*
 * Hosts a RedPacketComponent inside the binding's container and fills it with a fragment that
 * NewsViewModel loads. initView attaches the component and switches it to scroll touch mode.
 * onStarting requests the data, and the callback hands the returned fragment to the component
 * through childFragmentManager. The remaining lifecycle hooks drive the component: reset on
 * resume, gesture reset on pause and release on destroy.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.codec.ByteStringDecryptor
import app.common.security.codec.text.TextDecryptor
import app.redpacket.view.RedPacketComponent
import app.module.main.redpacket.view.databinding.RewardDialogBinding
import app.redpacket.viewmodel.NewsViewModel
import app.log.Logger

@Route(path = "/redpacket/news/loader")
class NewsLoaderFragment : BindingFragment<RewardDialogBinding>() {

    companion object {
        private fun logger() = Logger.getLogger(ByteStringDecryptor.decryptString(byteArrayOf(), 80))
    }

    private val viewModel: NewsViewModel by lazy {
        ViewModelProvider(this)[NewsViewModel::class.java]
    }

    /**
     * Lazy, so requireContext() runs on first access rather than at construction, when no context
     * exists yet.
     */
    private val redPacketComponent: RedPacketComponent by lazy {
        RedPacketComponent(requireContext())
    }

    override fun onStarting() {
        super.onStarting()
        // The load is requested before the view model's lifecycle callbacks are registered.
        loadNews()
        viewModel.registerLifecycleCallbacks()
    }

    private fun loadNews(){
        viewModel.loadData(
            activity = requireActivity(),
            type = ByteStringDecryptor.decryptString(byteArrayOf(), 55)
        ) {
            val fragment = it.data
            logger().log(TextDecryptor.decryptString(byteArrayOf(), 220) + fragment)
            // A null fragment is still logged above but leaves the container empty.
            if (fragment == null) return@loadData
            // childFragmentManager nests the loaded fragment under this one's lifecycle.
            redPacketComponent.bindFragment(fragment, childFragmentManager)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        redPacketComponent.release()
    }

    override fun onPause() {
        super.onPause()
        redPacketComponent.resetGestureState()
    }

    override fun onResume() {
        super.onResume()
        redPacketComponent.reset()
    }

    override fun initView() {
        redPacketComponent.addToContainer(binding.container)
        redPacketComponent.setTouchMode(GestureLayoutView.TouchMode.SCROLL)
    }

    override fun obtainViewModel(): BaseViewModel {
        return viewModel
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        // attachToParent is false because the fragment host adds the returned root view itself.
        return RewardDialogBinding.inflate(inflater, container, false)
    }

}
