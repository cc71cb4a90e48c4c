/*
 * Handles share callbacks by opening an ad on share and logging share cancellations, ad closes and
 * ad preparation through LogDispatcher. Unlike PrimarySessionHandler, it ignores visibility
 * changes. Ad close tracks the error label, and preparation tracks the load label without touching
 * any loading state.
 */
package app.ad.launch

import android.content.Context
import app.ad.launch.entry.impl.AdLauncher
import app.ad.request.AdRequestInfo
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.share.model.ShareCallback
import app.share.model.ShareInfo
import app.text.TextTable

class SecondarySessionHandler : ShareCallback {
    override fun onShare(p0: Context, p1: ShareInfo) {
        AdLauncher.showAd(p0)
    }

    override fun onVisibilityChanged(p0: Boolean) {
        // No implementation required
    }

    override fun onShareCancel(p0: Context, p1: ShareInfo) {
        logShareEvent(p1)
    }

    fun logShareEvent(shareInfo: ShareInfo) {
        // This is the same three-way choice as in PrimarySessionHandler: type 1 with at least
        // three tags, type 1 with fewer or null tags, or any other type. Each case picks its own
        // decoded result.
        val resultStr = if (shareInfo.type == 1) {
            val currentList = shareInfo.tags ?: emptyList()
            if (currentList.size >= 3) ByteStringDecryptor.decryptString(byteArrayOf(), 39) else ByteStringDecryptor.decryptString(byteArrayOf(), 43)
        } else {
            ByteStringDecryptor.decryptString(byteArrayOf(), 148)
        }

        // The keys and the fallback appKey are produced with a different mix of the two decoders
        // than in PrimarySessionHandler. The referrer goes into the map as it stands.
        val params = arrayOf(
            ByteStringDecryptor.decryptString(byteArrayOf(), 130) to shareInfo.identifier.toString(),
            ByteStringDecryptor.decryptString(byteArrayOf(), 228) to resultStr.toString(),
            StringDecoder.decodeString(byteArrayOf(), 126) to (shareInfo.token?.appKey ?: ByteStringDecryptor.decryptString(byteArrayOf(), 71)).toString(),
            StringDecoder.decodeString(byteArrayOf(), 193) to shareInfo.referrer,
            StringDecoder.decodeString(byteArrayOf(), 54) to ByteStringDecryptor.decryptString(byteArrayOf(), 223)
        )

        LogDispatcher.broadcast(ByteStringDecryptor.decryptString(byteArrayOf(), 217), mapOf(*params))
    }

    override fun onAdShown(p0: Context, p1: AdRequestInfo) {
        // No implementation required
    }

    override fun onAdClosed(p0: Context, p1: AdRequestInfo) {
        // Every ad close is tracked with the error label, and the request info is not checked.
        LogDispatcher.SessionTracker.track(TextTable.errorLabel())
    }



    override fun onPrepare(p0: Context, p1: AdRequestInfo) {
        // Here the context is never checked for LoadingHost, so any loading indicator stays as it
        // was.
        LogDispatcher.SessionTracker.track(TextTable.loadLabel())
    }

    override fun onRefresh() {
        // No implementation required
    }

    override fun onResume() {
        // No implementation required
    }

    override fun onCreate() {
        // No implementation required
    }

    override fun onDestroy() {
        // No implementation required
    }
}
