/*
 * Binds LoadRequest items into full-width FrameLayout rows that display ads. Each view holder
 * wraps its frame in a ViewGroupHost, and binding either starts a load through AdManager or reuses
 * the load already stored on the item. Because the returned callback is saved on the LoadRequest,
 * load state follows the item across rebinds and recycled holders.
 */
package app.feed.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ads.container.host.HostFactory
import ads.container.host.ViewGroupHost
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.ads.wrapper.AdManager
import app.menu.model.AdCallback
import app.model.LoadRequest
import app.multitype.BaseItemAdapter
import app.widget.bridge.TransitionType
import androidx.lifecycle.LifecycleOwner

class FrameItemDelegate(private val activity: LifecycleOwner, private val factory: AdCallback<AdResult<AdRequestInfo>>) : BaseItemAdapter<LoadRequest, FrameItemDelegate.FrameViewHolder>() {
    override fun onBindViewHolder(holder: FrameViewHolder, item: LoadRequest) {
        val callback = item.callback
        // First bind starts a load; later binds hand the existing load the new host
        if (callback == null) {
            // The item's fallback is attached as the secondary ad before the request is passed to
            // loadAd.
            AdRequestInfo(item.url, activity, item.placeholder)
                .also { it.secondaryAd = item.fallback }
                .let { item.callback = AdManager.getInstance().loadAd(it, holder.presenter, factory) }
        } else {
            callback.handleAd(holder.presenter)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): FrameViewHolder {
        return FrameViewHolder(FrameLayout(container.context).apply {
            // Every row created here gets this same view id.
            id = TransitionType.frameId
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutParams = FrameLayout.LayoutParams(-1, -2)
        })
    }

    class FrameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container = itemView as FrameLayout
        /**
         * Created once per holder, so a recycled holder hands the same host to whichever item it
         * binds next.
         */
        val presenter: ViewGroupHost = HostFactory.create(container)
    }
}
