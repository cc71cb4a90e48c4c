/*
 * Builds the native ad banner view and exposes its cover image, icon, title and close button to
 * AdViewHolderBase. createView must run first, because it is the only place that sets the binding
 * the getters read.
 */
package app.ad.dialog4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ad.AdResources
import app.ads.databinding.WindowUtils
import app.ads.wrapper.style.AdViewHolderBase
import ads.controller.state.NativeAdItem
import ui.widget.text.TextViewHelper

class AdBannerViewHolder : AdViewHolderBase(){
    /**
     * Set only in createView; calling any getter before it throws
     * UninitializedPropertyAccessException, and each new createView call replaces the previous
     * binding.
     */
    lateinit var binding: WindowUtils
    override fun getCoverImage(): ImageView {
        return binding.coverImage
    }

    override fun getIconImage(): ImageView {
        return binding.iconImage
    }

    override fun getTitleView(): TextView {
        return binding.titleView
    }

    override fun createView(context: Context, group: ViewGroup, item: NativeAdItem): View {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the inflated root is only returned and the caller decides when
        // to add it to group.
        binding = WindowUtils.inflate(inflater, group, false)
        val titleView = binding.titleView
        // The title view gets AdResources.title as soon as it is inflated, before the root is
        // handed back.
        TextViewHelper.applyRes(
            titleView,
            AdResources.title
        )
        return binding.root
    }

    override fun getCloseButton(): View {
        return binding.closeButton
    }
}
