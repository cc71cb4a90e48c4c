/*
 * Supplies an ad view holder built on a text layout. createView inflates TextBinding against the
 * parent without attaching it and returns its root. The container, image, content, title and
 * subtitle getters all read from that binding, so calling any of them before createView throws,
 * since binding is lateinit.
 */
package app.ui.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.controller.state.NativeAdItem
import app.ads.wrapper.holder.AdViewHolderBase
import app.ui.model.TextBinding

class TextItemView : AdViewHolderBase() {
    lateinit var binding: TextBinding

    override val container get() = binding.container
    override val imageView: ImageView get() = binding.imageView
    override val contentView: View get() = binding.contentView
    override val titleView get() =  binding.titleView
    override val subtitleView: TextView get() = binding.subtitleView

    override fun createView(context: Context, group: ViewGroup, item: NativeAdItem): View {
        binding = TextBinding.inflate(LayoutInflater.from(context), group,false)
        return binding.root
    }
}
