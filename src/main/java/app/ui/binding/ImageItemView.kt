/*
 * Supplies an ad view holder built on an image layout. createView inflates ImageBinding without
 * attaching it to the parent and returns its root. The overridden views read from that binding, so
 * they work only after createView has run.
 */
package app.ui.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ads.controller.state.NativeAdItem
import app.ads.wrapper.holder.AdViewHolderBase
import app.ui.model.ImageBinding

class ImageItemView : AdViewHolderBase() {
    lateinit var binding: ImageBinding

    override val container get() = binding.container
    override val imageView: ImageView get() = binding.imageView

    /**
     * The footer view serves as the content view.
     */
    override val contentView get() = binding.footerView

    override fun createView(context: Context, group: ViewGroup, item: NativeAdItem): View {
        binding = ImageBinding.inflate(LayoutInflater.from(context), group,false)
        return binding.root
    }


}
