/*
 * On an adapter event, it logs a decoded message when debug level 1 is enabled. It then asks the
 * fragment's view model to load another page for the current session, anchored at the first
 * adapter item.
 */
package com.mc.cpyr.chat.ui

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import lib.list.adapter.base.core.listener.AdEventChannel
import lib.common.kit.core.log.printer.DebugLog
import app.log.Logger
import app.settings5.LayoutConstants
import app.message.viewmodel.ListItemModel
import app.message.viewmodel.MessageViewModel
import app.ui.adapter2.ArticleMultiAdapter

class MessageLoadCallback(
    private val adapter: ArticleMultiAdapter,
    private val fragment: HomeFragment
) : AdEventChannel {
    override fun onEvent() {
        if (DebugLog.isEnabled(1)) {
            val decode1 = ByteStringDecryptor.decode(byteArrayOf(), 32)
            val simpleName = ArticleMultiAdapter::class.java.simpleName
            Logger.tag(decode1 + simpleName).log(StringDecoder.decode(byteArrayOf(), 73))
        }

        // Get the current position from the first item in the adapter
        val hatFirst = adapter.items[0]
        // The first item is cast by its item type. List-item rows supply their level, and any
        // other item is cast to MessageViewModel and supplies its position. An empty item list
        // throws at the index above.
        val currentPosition = if (hatFirst.itemType == LayoutConstants.TYPE_LIST_ITEM) {
            (hatFirst as ListItemModel).level
        } else {
            (hatFirst as MessageViewModel).position
        }

        // Load more messages
        fragment.getViewModelOf().loadPage(fragment.requireSessionId(), currentPosition, true)
    }
}
