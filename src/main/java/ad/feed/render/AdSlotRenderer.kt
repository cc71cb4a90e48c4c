/*
 * Registers view binders for feed cards and inline ads on a DelegateAdapter, and offers small
 * helpers for feed screens. Each registered type gets a linker that picks one binder per item.
 * Feed cards are chosen by type and tag count, and ads by priority or list position. All ad
 * binders share one callback that passes show, click and error results to an optional
 * ShareCallback. The other helpers build a title view and a spacing inset, move one card to the
 * front of a list, and pick a view at random.
 */
package ad.feed.render

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.codec.StringDecoder
import app.feed.core.api.ad.listener.AdEventListener
import ads.controller.state.AdPresenter
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.share.model.ShareCallback
import app.share.model.ShareInfo
import app.share.model.ShareToken
import app.menu.model.AdCallback
import app.android.util.DensityUtils
import app.feed.ui.home.R
import app.feed.item.FrameItemDelegate
import app.feed.item.HeaderItemDelegate
import app.feed.item.ImageGridCardAdapter
import app.feed.item.ImageTextCardAdapter
import app.feed.ui.home.item.card.ListItemDelegate
import app.feed.ui.home.item.card.TextCardAdapter
import app.feed.photo.adapter.ContentItemHolder
import app.feed.photo.adapter.PhotoAdapterDelegate
import app.feed.ui.home.item.card.photo.PhotoItemHolder
import app.feed.photo.adapter.SecondaryItemHolder
import app.feed.item.view.LinkItemView
import app.feed.item.view.TextItemView
import app.feed.item.view.VideoItemView
import app.model.LoadRequest
import app.ui.AutoSizeTextView
import app.multitype.DelegateAdapter
import app.multitype.ItemBinder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.reflect.KClass
import lib.recycler.decoration.InsetDecoration

/**
 * Object handling binding of items to view delegates within the feed ad slot. It decides
 * which view to render based on the presenter type and data.
 */
object AdSlotRenderer {

    init {
        // Runs the string decoder once when the object is first loaded.
        StringDecoder.decode(byteArrayOf(), 253)
    }

    /**
     * Attaches delegates for standard feed list items (headers and cards).
     */
    fun bindAdSource(activity: FragmentActivity, adapter: DelegateAdapter, source: String) {
        val infoType = ShareInfo::class

        // All five card binders must be registered here, because ViewTypeSelector can return any
        // of them and each returned class has to match a registered binder.
        adapter.forType(infoType)
            .withBinders(
                HeaderItemDelegate(source),
                ImageGridCardAdapter(source),
                ImageTextCardAdapter(source),
                TextCardAdapter(source),
                ListItemDelegate(source)
            )
            .setClassLinker(ViewTypeSelector)
    }

    /**
     * Attaches delegates that represent standard inline sponsor ads inside the list.
     */
    fun bindAdStatusListener(activity: FragmentActivity, adapter: DelegateAdapter, adCallbackStorage: ShareCallback?) {
        // One callback instance is shared by the frame delegate and all four ad binders, so every
        // ad event from the list goes through handleAdResult; with a null storage the events are
        // received but nothing is called.
        val adResultCallback = AdCallback<AdResult<AdRequestInfo>> { ad ->
            handleAdResult(adCallbackStorage, activity, ad)
        }

        val requestType = LoadRequest::class

        // LoadRequest items get a single delegate with no linker, so no per-item choice is made
        // for them.
        adapter.register(requestType, FrameItemDelegate(activity, adResultCallback))

        val adPresenterType = AdPresenter::class

        adapter
            .forType(adPresenterType)
            .withBinders(
                ContentItemHolder(adResultCallback),
                PhotoItemHolder(adResultCallback),
                PhotoAdapterDelegate(adResultCallback),
                SecondaryItemHolder(adResultCallback)
            )
            .setClassLinker(AdSourceViewTypeSelector)
    }

    /**
     * Returns the ad binder class chosen by the position modulo three.
     */
    fun viewHolderClassFor(index: Int): KClass<out ItemBinder<AdPresenter, *>> {
        // Positions cycle through three binders, e.g. 4 % 3 = 1 gives PhotoItemHolder and 6 % 3 =
        // 0 gives ContentItemHolder; a negative index yields a negative remainder and falls to
        // ContentItemHolder.
        return when (index % 3) {
            1 -> PhotoItemHolder::class
            2 -> PhotoAdapterDelegate::class
            else -> ContentItemHolder::class
        }
    }

    /**
     * Handlers that trigger appropriate listener events for status states.
     */
    private fun handleAdResult(shareCallback: ShareCallback?, activity: FragmentActivity, adResult: AdResult<AdRequestInfo>) {
        // Show success maps to onAdShown, click to onPrepare and error to onAdClosed; for these
        // three statuses data must be a non-null AdRequestInfo, or the cast throws.
        when (adResult.status) {
            AdStatus.SHOW_SUCCESS -> shareCallback?.onAdShown(activity, adResult.data as AdRequestInfo)
            AdStatus.CLICK -> shareCallback?.onPrepare(activity, adResult.data as AdRequestInfo)
            AdStatus.ERROR -> shareCallback?.onAdClosed(activity, adResult.data as AdRequestInfo)
            else -> { /* Other statuses are ignored. */ }
        }
    }

    fun createTitleText(context: Context, shareInfo: ShareToken): TextView {
        return AutoSizeTextView(context).apply {
            text = shareInfo.appKey
            // The size is given in dip units, so it scales with screen density like the dp insets
            // below.
            applyTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(ContextCompat.getColorStateList(context, R.color.explore_title_text))
        }
    }

    fun createSpacingDecoration(position: Int): AdEventListener {
        val linePx = DensityUtils.dpToPx(5f)
        val paddingHorizontal = DensityUtils.dpToPx(10f)
        // Rect takes left, top, right, bottom, so every item gets 10dp on both sides and 5dp above
        // and below.
        return InsetDecoration(Rect(paddingHorizontal, linePx, paddingHorizontal, linePx))
    }

    fun promoteTypeOneItem(itemList: List<ShareInfo>): List<ShareInfo> {
        // The input list is copied, so the caller's list is never reordered.
        val copyList = itemList.toMutableList()
        var specialItem: ShareInfo? = null
        var targetIndex = 0
        // The loop stops at the first item of type 1, so later type-1 items keep their places.
        for ((index, item) in copyList.withIndex()) {
            if (item.type == 1) {
                specialItem = item
                targetIndex = index
                break
            }
        }
        val finalSpecial = specialItem
        // A match already at index 0, no match, or an empty list leaves the copy unchanged.
        // Otherwise the match swaps with the head, e.g. types [2, 1, 1] become [1, 2, 1].
        if (finalSpecial != null && targetIndex > 0) {
            copyList[targetIndex] = copyList[0]
            copyList[0] = finalSpecial
        }
        return copyList
    }

    /**
     * Returns one of three item decorations picked at random.
     */
    fun randomViewHolder(position: Int): AdEventListener {
        // The range 0..2 is inclusive, so each of the three views is equally likely and the same
        // position can get a different view on each call.
        val pType = (0..2).random()
        return when (pType) {
            1 -> TextItemView()
            2 -> LinkItemView()
            else -> VideoItemView()
        }
    }

    private object AdSourceViewTypeSelector : (Int, AdPresenter) -> KClass<out ItemBinder<AdPresenter, *>> {
        override fun invoke(position: Int, item: AdPresenter): KClass<out ItemBinder<AdPresenter, *>> {
            val adRequestInfo = item.requireSession()
            // Priority 4 always gets SecondaryItemHolder whatever the position; all other
            // priorities use the position cycle from viewHolderClassFor.
            return if (adRequestInfo.priority == 4) {
                SecondaryItemHolder::class
            } else {
                viewHolderClassFor(position)
            }
        }
    }

    private object ViewTypeSelector : (Int, ShareInfo) -> KClass<out ItemBinder<ShareInfo, *>> {
        override fun invoke(position: Int, item: ShareInfo): KClass<out ItemBinder<ShareInfo, *>> {
            // The type is checked before tags, so types 3 and 4 never look at tags.
            val selectedClass: KClass<out ItemBinder<ShareInfo, *>> = when (item.type) {
                3 -> ImageTextCardAdapter::class
                4 -> TextCardAdapter::class
                else -> {
                    val tags = item.tags
                    // Null tags count as zero. For example, three or more tags give the image
                    // grid, one or two give the header, and none give the list item.
                    val tagSize = tags?.size ?: 0
                    when {
                        tagSize >= 3 -> ImageGridCardAdapter::class
                        tagSize > 0 -> HeaderItemDelegate::class
                        else -> ListItemDelegate::class
                    }
                }
            }
            return selectedClass
        }
    }
}
