/*
 * Holds a capped list of share items with a display state, and a title taken from the first item's
 * share URL.
 */
package app.model

import app.share.model.ShareInfo

class ItemListModel {


    var items: List<ShareInfo>? = null
        private set

    var title: String = ""
        private set

    var text: String = ""

    var state: Int = 1

    fun setItems(items: List<ShareInfo>?) {
        // Keeps at most 8 items, so a list of 10 keeps its first 8 and the state becomes 3.
        this.items = if ((items?.size ?: 0) > 8) {
            items?.subList(0, 8)
        } else {
            items
        }
        // 2 when there is nothing to show, 3 when the list has items
        if (this.items == null || this.items?.isEmpty() == true) {
            this.state = 2
        } else {
            this.state = 3
        }
        updateTitle()
    }

    fun updateTitle() {
        val item: ShareInfo? = this.items?.getOrNull(0)
        val title = item?.shareUrl ?: ""
        this.title = title
    }

    class Defaults {


    }

}
