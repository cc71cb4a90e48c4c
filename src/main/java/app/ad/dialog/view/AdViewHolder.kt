/*
 * Hands the base ad view holder its views from an inflated AdViewBinding. createView inflates the
 * layout and keeps the binding, and each getter returns one child of it. createView must run
 * before any getter, because binding is lateinit and reading it earlier throws.
 */
package app.ad.dialog.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding4.AdViewBinding
import ads.controller.state.NativeAdItem
import app.ads.wrapper.style.AdViewHolderBase

class AdViewHolder : AdViewHolderBase() {

    private lateinit var binding: AdViewBinding

    override fun getTitleView(): TextView = binding.title
    override fun getImageView(): ImageView = binding.imageView
    override fun getDescView(): TextView = binding.descView
    override fun getContainer(): ViewGroup = binding.container
    override fun getButtonView(): TextView = binding.buttonView
    override fun getCloseView(): View = binding.closeView
    override fun createView(context: Context, container: ViewGroup, item: NativeAdItem): View {
        // Passing false keeps the root detached so the caller decides where it is added.
        binding = AdViewBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }
}
