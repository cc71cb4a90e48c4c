/*
 * Maps award type numbers to registered TabPage objects and builds the award tab list from a
 * FeedResponse parsed once from a decoded JSON string. Pages enter the map through registerItem,
 * keyed by their own type, or through putItem with an explicit key. getAwardItems walks the feed
 * items in order, drops skipped items and items with no registered page, and titles each page it
 * keeps. The map keeps insertion order, and one shared instance is reached through the companion.
 */
package app.award.manager

import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.model.feed.Attribute
import app.model.feed.FeedResponse
import app.sdk.init.Checker
import app.system.PairLogger
import app.ui.tabs.style.TabPage

class AwardManager {

    private val items: Lazy<MutableMap<Int, TabPage>> = lazy { LinkedHashMap() }
    /**
     * Parsed on first access and cached, including a null result, so a failed parse is not
     * retried.
     */
    private val config: Lazy<FeedResponse?> = lazy {
        val raw = ByteStringDecryptor.decryptString(byteArrayOf(), 51)
        PairLogger.instance.logDebug(StringDecoder.decryptString(byteArrayOf(), 38), StringDecoder.decryptString(byteArrayOf(), 62) + raw)
        FeedResponse.fromJson(raw)
    }

    fun getAwardItems(): List<TabPage>? {
        val response = getConfig()
        if (response == null) {
            PairLogger.instance.logDebug(StringDecoder.decryptString(byteArrayOf(), 88), ByteStringDecryptor.decryptString(byteArrayOf(), 18))
            return null
        }

        val feedItems = response.items
        if (feedItems == null || feedItems.isEmpty()) {
            PairLogger.instance.logDebug(ByteStringDecryptor.decryptString(byteArrayOf(), 94), ByteStringDecryptor.decryptString(byteArrayOf(), 27))
            return null
        }

        val result = ArrayList<TabPage>()
        for (feedItem in feedItems) {
            if (isSkipped(feedItem)) {
                continue
            }
            val tabRef = getItemAt(feedItem.type) ?: continue
            // The registered TabPage object itself is returned, and its title is overwritten in
            // place. A feed item without a name falls back to the page's tag.
            tabRef.title = feedItem.name ?: tabRef.tag
            result.add(tabRef)
        }
        return result
    }

    fun getAwardCount(): Int {
        val response = getConfig()
        if (response == null) {
            PairLogger.instance.logDebug(ByteStringDecryptor.decryptString(byteArrayOf(), 254), ByteStringDecryptor.decryptString(byteArrayOf(), 13))
            return -1
        }

        // With the flag set, the page count is returned, otherwise the item count. The -1 above
        // signals that there is no config.
        return if (SdkManager.checkPermissionFlag()) {
            response.pageCount
        } else {
            response.itemCount
        }
    }

    fun claimAward(index: Int) {
        val item = getItemAt(index)
        item?.postEvent()
    }

    fun getItemAt(index: Int): TabPage? {
        return getItemMap().get(index)
    }

    fun isSkipped(feedItem: Attribute): Boolean {
        // An item with amount 1 is skipped only when Checker also returns true. Items with any
        // other amount are never skipped.
        val isManual = feedItem.amount == 1
        return isManual && Checker.isConfigEmptyOrMatches()
    }

    fun registerItem(item: TabPage) {
        val index = item.type
        items.value[index] = item
    }

    fun putItem(index: Int, item: TabPage) {
        items.value[index] = item
    }

    fun getItemMap(): MutableMap<Int, TabPage> {
        return items.value
    }

    private fun getConfig(): FeedResponse? {
        return config.value
    }

    companion object {
        private val instanceHolder: Lazy<AwardManager> = lazy { AwardManager() }

        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoder.decryptString(byteArrayOf(), 137)
        }

        val instance: AwardManager
            get() = instanceHolder.value

        fun get(): AwardManager {
            return instance
        }
    }
}
