/*
 * Builds one row of the hot-news list as a RemoteViews, showing either a numbered item or an
 * empty-state text. bindItemOrEmpty picks the path, and each path sets the visibility of both
 * layout_item and tv_empty, so a reused row never shows the two at once.
 */
package app.widget.hot.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.android.util.AppHolder
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.share.model.ShareInfo
import app.widget.bridge.LayoutIds
import app.widget.bridge.TransitionType

class HotNewsItemView() : RemoteViews(AppHolder.getContext().packageName, LayoutIds.item_hot_news) {

    /**
     * A null item and an item whose shareUrl is null or empty both take the empty path.
     */
    fun bindItemOrEmpty(position: Int, item: ShareInfo?, emptyType: Int) {
        when {
            item == null || item.shareUrl.isNullOrEmpty() -> showEmptyState(emptyType)
            else -> showItem(position, item)
        }
    }

    fun showEmptyState(type: Int) {
        setViewVisibility(TransitionType.layout_item, View.GONE)
        setViewVisibility(TransitionType.tv_empty, View.VISIBLE)

        // Any type other than 1 or 2 leaves the empty view with empty text.
        val message = when (type) {
            1 -> ByteStringDecryptor.decryptString(byteArrayOf(), 244)
            2 -> ByteStringDecryptor.decryptString(byteArrayOf(), 2)
            else -> ""
        }
        setTextViewText(TransitionType.tv_empty, message)
    }

    fun showItem(position: Int, item: ShareInfo) {
        setViewVisibility(TransitionType.layout_item, View.VISIBLE)
        setViewVisibility(TransitionType.tv_empty, View.GONE)

        // Numbering is one-based, so position 0 gives a title that starts with 1.
        val title = "${position + 1}${StringDecoder.decode(byteArrayOf(), 77)}${item.title}"
        setTextViewText(TransitionType.tv_title, title)

        // Only the first row shows the hot badge.
        val hotImgVisibility = if (position == 0) View.VISIBLE else View.GONE
        setViewVisibility(TransitionType.iv_hot, hotImgVisibility)

        val fillInIntent = Intent().apply {
            putExtras(Bundle().apply {
                putString(ByteStringDecryptor.decryptString(
                    byteArrayOf(), 12), item.shareUrl
                )
            })
        }
        // When the row is tapped, these extras are merged into the list's pending-intent template,
        // which lets each row pass its own share URL.
        setOnClickFillInIntent(TransitionType.layout_item, fillInIntent)
    }
}
