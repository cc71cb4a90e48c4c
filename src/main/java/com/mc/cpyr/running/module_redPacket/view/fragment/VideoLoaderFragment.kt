/*
 * Hosts a red-packet component inside a routed fragment and fills it with a fragment loaded
 * through NewsViewModel. initView attaches the component to the binding's container and then
 * requests the content; the callback binds any returned fragment into the component through this
 * fragment's childFragmentManager. Lifecycle callbacks keep the component in step: each resume
 * resets it and restyles the status bar, each pause clears its gesture state, and destroy releases
 * it.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.codec.ByteStringDecryptor
import app.device.rom.RomHelper as RomUtils
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.redpacket.view.RedPacketColors
import app.redpacket.view.RedPacketComponent
import app.redpacket.view.binding.VideoLoaderBinding
import app.redpacket.viewmodel.NewsViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/redpacket/video/loader")
class VideoLoaderFragment :
    BindingFragment<VideoLoaderBinding>() {

    companion object

    /**
     * ViewModelProvider(this) scopes the view model to this fragment rather than the activity.
     */
    private val viewModel: NewsViewModel by lazy {
        ViewModelProvider(this)[NewsViewModel::class.java]
    }

    /**
     * Built on first use with requireContext(), so it must only be touched while the fragment is
     * attached.
     */
    private val packetView: RedPacketComponent by lazy {
        RedPacketComponent(requireContext())
    }

    override fun initView() {
        packetView.addToContainer(binding.videoContainer)
        // The component is attached before loading so the callback always has a mounted view to
        // bind into.
        pickVideoFragment()
    }

    private fun pickVideoFragment() {
        viewModel.loadData(
            requireActivity(),
            ByteStringDecryptor.decrypt(byteArrayOf(), 249),
            object : AdCallback<Resource<Fragment>> {
                override fun accept(info: Resource<Fragment>) {
                    // A Resource with null data is ignored, leaving the component empty.
                    info.data?.let {
                        packetView.bindFragment(it, childFragmentManager)
                    }
                }
            })
    }

    override fun obtainViewModel(): BaseViewModel {
        return viewModel
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideoLoaderBinding {
        return VideoLoaderBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        packetView.release()
    }

    override fun onPause() {
        super.onPause()
        packetView.resetGestureState()
    }

    override fun onResume() {
        super.onResume()
        // Reset runs on every resume, including the first, before the status bar is styled.
        packetView.reset()
        RomUtils.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), RedPacketColors.statusBar)
        )
        RomUtils.setLightStatusBar(requireActivity(), false)
    }

}
