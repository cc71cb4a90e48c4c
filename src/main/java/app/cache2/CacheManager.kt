package app.cache2

import java.util.concurrent.ConcurrentHashMap

/** The app's small named caches, in memory: a put keeps the latest value under its name. */
object CacheManager {

    private val values = ConcurrentHashMap<String, String>()

    /** The wallet's last withdrawn amount. */
    fun putCachedIcon(value: String) {
        values["icon"] = value
    }

    /** Whether the new user's packet award came (the chat home's flag). */
    fun putCachedImage(value: String) {
        values["image"] = value
    }

    /** The wallet page's visit mark. */
    fun putCachedPage(value: String) {
        values["page"] = value
    }

    /** The amount the wallet page is about to withdraw. */
    fun putCachedPreview(value: String) {
        values["preview"] = value
    }

    /** How the wallet page's WeChat binding ended. */
    fun putCachedBitmap(value: String) {
        values["bitmap"] = value
    }

    /** The amount selected on the wallet page. */
    fun putCachedFile(value: String) {
        values["file"] = value
    }

    /** Marks that a red packet was opened (the open-red-packet dialog's open button). */
    fun onRedPacketOpened() {
        values["red_packet"] = System.currentTimeMillis().toString()
    }

    /** Each clear drops the value of its cache (B, C, D, E, H, Z: the login page's steps; O: leaving the wallet page). */
    fun clearCacheB() = clear("b")

    fun clearCacheC() = clear("c")

    fun clearCacheD() = clear("d")

    fun clearCacheE() = clear("e")

    fun clearCacheH() = clear("h")

    fun clearCacheO() = clear("o")

    fun clearCacheZ() = clear("z")

    /** The popularity page clears V when it opens and K before its ad. */
    fun clearCacheV() = clear("v")

    fun clearCacheK() = clear("k")

    /** The chat home: T and S when a new-user or a common packet's dialog is answered, J when the packet's ad shows, F when it closes. */
    fun clearCacheT() = clear("t")

    fun clearCacheS() = clear("s")

    fun clearCacheJ() = clear("j")

    fun clearCacheF() = clear("f")

    /** The red-packet page's visit: shown, award shown, ad shown and closed, double asked, result dialog closed, left. */
    fun onPageShow() = mark("packet_page")

    fun onAwardShow() = mark("packet_award")

    fun onAdShow() = mark("packet_ad_show")

    fun onAdClose() = mark("packet_ad_close")

    fun onDoubleClick() = mark("packet_double")

    fun onDialogClose() = mark("packet_dialog_close")

    fun onPageExit() = mark("packet_page_exit")

    private fun mark(name: String) {
        values[name] = System.currentTimeMillis().toString()
    }

    private fun clear(name: String) {
        values.remove(name)
    }
}
