/*
 * A dialog fragment for a red packet: it plays a local animation chosen by the packet name, shows
 * its summary, and puts a Lottie overlay on the open button once that button has its final layout.
 * All its state lives in the arguments bundle: the constructor stores the animation flag and the
 * viewModel setter stores name and summary, so a rebuilt fragment reads the same values.
 * createBinding must run before onActivityCreated, which wires the buttons. Each button dismisses
 * the dialog and reports a result code to clickCallback.
 */
package com.mc.cpyr.chat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.common.ui.binding.adapter.AnimationLoader
import app.base.common.ui.dialog.BaseDialogFragment
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.settings5.HelperProviderSource
import app.module.chat.main.databinding.OpenRedPacketBinding
import app.message.viewmodel.MessageViewModel
import app.cache2.CacheManager
import app.animation.overlay.LottieOverlay
import app.json.ResourcesHelper
import com.alibaba.android.arouter.facade.annotation.Route
import support.core.view.ViewTreeUtils

@Route(path = "/chat/fragment/chat/award")
class OpenRedPacketDialogFragment(withAnimation: Boolean = false) : BaseDialogFragment() {
    init {
        // Setting arguments in the constructor means the withAnimation getter and the viewModel
        // setter always find a bundle.
        arguments = Bundle().apply { putBoolean(ANIMATION_KEY, withAnimation) }
    }

    // Kept in the arguments, so that a dialog rebuilt by the system shows the same packet
    private val withAnimation: Boolean get() = requireArguments().getBoolean(ANIMATION_KEY)

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Set only in createBinding; any read before it throws.
     */
    private lateinit var binding: OpenRedPacketBinding

    /**
     * Each read builds a new MessageViewModel from the bundle, so changing the returned object
     * stores nothing. Only assigning a whole model persists name and summary.
     */
    var viewModel: MessageViewModel
        get() = MessageViewModel(requireArguments().getString(NAME_KEY, ""), requireArguments().getString(SUMMARY_KEY, ""))
        set(value) = requireArguments().run {
            putString(NAME_KEY, value.name)
            putString(SUMMARY_KEY, value.summary)
        }
    /**
     * Receives 1 for open and 2 for close, after the dismiss call. When null, clicks only dismiss.
     */
    var clickCallback: ((result: Int) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): OpenRedPacketBinding {
        binding = OpenRedPacketBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.openButton.setOnClickListener {
            // Opening is recorded before the dismiss and the callback, so the callback runs after
            // it.
            CacheManager.onRedPacketOpened()
            dismissAllowingStateLoss()
            clickCallback?.invoke(1)
        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
            clickCallback?.invoke(2)
        }

        // The packet name selects which local animation is loaded.
        AnimationLoader.loadLocalAnimation(binding.animationView, viewModel.name, false, null)
        binding.summaryText.text = viewModel.summary

        if (withAnimation) {
            LogDispatcher.logMessage(ByteStringDecryptor.decrypt(byteArrayOf(), 62))
        }

        // The overlay needs the open button's final position, so wait for its layout if necessary
        val button = binding.openButton
        // A pending layout request could still move the button, so it counts as not laid out.
        if (!ViewTreeUtils.isLaidOut(button) || button.isLayoutRequested) {
            button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removing the listener first makes this run once; later layouts would attach
                    // more overlays.
                    v.removeOnLayoutChangeListener(this)
                    LottieOverlay(
                        HelperProviderSource.instance
                    ).attachAnimation(binding.container,
                        binding.openButton,
                        -130,
                        150,
                        50.0f
                    )
                }
            })
        } else {
            // Same overlay arguments as the deferred path, applied at once because the position is
            // final.
            LottieOverlay(
                HelperProviderSource.instance
            ).attachAnimation(binding.container, binding.openButton, -130, 150, 50f)
        }
    }

    private companion object {
        const val ANIMATION_KEY = "with_animation"
        const val NAME_KEY = "name"
        const val SUMMARY_KEY = "summary"
    }
}
