/*
 * Binds an AdPresenter into whatever views a concrete holder exposes. When the ad is closed, bind
 * hides the host container and stops. Otherwise it moves the ad view into the ad container and
 * fills the optional texts and images. Once the attach container is on a window, it starts the
 * presenter and reports the container views. Last, it attaches the presenter to the host container
 * with the callback. Every optional accessor defaults to null, and a null view is skipped.
 */
package app.feed.photo.adapter

import ads.controller.state.AdPresenter
import ads.controller.state.AdResult
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.ad.request.AdRequestInfo
import app.image.loader.ImageLoader
import app.menu.model.AdCallback
import app.ui.base.BindingItemAdapter

internal abstract class ItemViewHolder : BindingItemAdapter<AdPresenter>() {

    internal abstract class BindingItemHolder<DB : ViewDataBinding>(view: View) :
        BindingItemAdapter.BindingViewHolder<AdPresenter, DB>(view) {

        abstract fun hostContainer(): ViewGroup?
        abstract fun attachContainer(): ViewGroup?
        abstract fun adContainer(): ViewGroup?
        abstract fun adCallback(): AdCallback<AdResult<AdRequestInfo>>?
        open fun adIdText(): TextView? {
            return null
        }

        open fun titleText(): TextView? {
            return null
        }

        open fun buttonText(): TextView? {
            return null
        }

        open fun iconView(): ImageView? {
            return null
        }

        open fun imageView(): ImageView? {
            return null
        }

        open fun clickView(): View? {
            return null
        }

        /**
         * Built on the first bind and then kept for the holder's lifetime, so later accessor
         * results are not seen. It holds the non-null ad container, texts, icon and image, but not
         * the click, host or attach containers.
         */
        private val views by lazy {
            val views = mutableListOf<View>()
            adContainer()?.let { views.add(it) }
            adIdText()?.let { views.add(it) }
            titleText()?.let { views.add(it) }
            buttonText()?.let { views.add(it) }
            iconView()?.let { views.add(it) }
            imageView()?.let { views.add(it) }

            views
        }

        override fun bind(item: AdPresenter) {
            val adItem = item.requireContext()
            // A closed ad returns before any other step, so nothing is filled, started or attached
            // for it. The VISIBLE below restores rows reused from a closed item.
            if (item.isClosed()) {
                hostContainer()?.visibility = View.GONE
                return
            }
            hostContainer()?.visibility = View.VISIBLE

            adContainer()?.apply {
                removeAllViews()

                // A view can have only one parent, and addView rejects a child that still has one.
                // So the ad view is first cleared out of whatever container held it, such as
                // another recycled row.
                val adview = (adItem.adView.parent)
                if (adview is ViewGroup) {
                    adview.removeAllViews()
                }

                addView(adItem.adView)
            }

            adIdText()?.apply {
                text = adItem.adId
            }
            titleText()?.apply {
                text = adItem.title
            }
            buttonText()?.apply {
                text = adItem.buttonText
            }

            iconView()?.also {
                ImageLoader.instance.loadWithDefaults(it, adItem.description)
            }

            imageView()?.apply {
                val image = adItem.icon
                // A recycled bitmap cannot be drawn, so the image is set only for a live bitmap;
                // otherwise the view is left as it was.
                if (image != null && !image.isRecycled) {
                    isVisible = true
                    setImageBitmap(image)
                }
            }

            clickView()?.setOnClickListener {
                adItem.clickListener?.onClick(it)
            }

            // The ad is started and given its views only once the container is attached
            val targetContainer = attachContainer()
            if (targetContainer != null) {
                if (ViewCompat.isAttachedToWindow(targetContainer)) {
                    item.start()
                    adItem.containerViews?.let {
                        it.onResult(targetContainer, views)
                    }
                } else {
                    targetContainer.addOnAttachStateChangeListener(object :
                            View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                // Removed on the first attach, so the start and the views report
                                // run once for this registration.
                                targetContainer.removeOnAttachStateChangeListener(this)

                                item.start()
                                adItem.containerViews?.let {
                                    it.onResult(targetContainer, views)
                                }
                            }

                            override fun onViewDetachedFromWindow(v: View) {

                            }
                        })
                }
            }

            val container = hostContainer()
            val adCallback = adCallback()
            // The presenter is attached only when the holder has both a host container and a
            // callback.
            if (container != null && adCallback != null) {
                item.attach(container, adCallback)
            }
        }
    }
}
