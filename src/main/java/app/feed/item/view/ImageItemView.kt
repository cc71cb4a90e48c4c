/*
 * Builds an ad view holder from an ImageItemBinding. createView inflates the layout and keeps the
 * binding, and each overridden view property then reads its widget from that binding. Until
 * createView has run, all of these properties return null.
 */
package app.feed.item.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.controller.state.NativeAdItem
import app.core.ads.controller.wrapper.view.AdViewHolderBase
import app.core.widget.bridge.binding.ImageItemBinding

class ImageItemView : AdViewHolderBase() {
    /**
     * Assigned only in createView, so the getters below see null before that call.
     */
    var binding: ImageItemBinding? = null

    override val titleView: TextView?
        get() = binding?.title
    override val imageView: ImageView?
        get() = binding?.image
    override val container: ViewGroup?
        get() = binding?.container
    override val captionView: TextView?
        get() = binding?.caption
    override val placeholderView: View?
        get() = binding?.placeholder

    override fun createView(context: Context, group: ViewGroup, item: NativeAdItem): View {
        val inflater = LayoutInflater.from(context)
        // Passing false for attachToParent means the root returned below is not yet a child of
        // group.
        binding = ImageItemBinding.inflate(inflater, group, false)
        return binding!!.root
    }
}
