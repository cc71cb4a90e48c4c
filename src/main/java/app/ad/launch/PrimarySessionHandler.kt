/*
 * Implements a share callback that opens an ad when a share happens and turns share cancellations,
 * visibility changes, ad closes and ad preparation into log events. Each event goes through
 * LogDispatcher, either as a named broadcast carrying a map of decoded keys and values or as a
 * label from TextTable passed to SessionTracker. The remaining callbacks do nothing.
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
import app.ui.LoadingHost

class PrimarySessionHandler : ShareCallback {
    override fun onShare(p0: Context, p1: ShareInfo) {
        AdLauncher.showAd(p0)
    }

    override fun onVisibilityChanged(p0: Boolean) {
        // The two branches decode different messages, so the broadcast value tells a shown state
        // from a hidden one.
        val message = if (p0) StringDecoder.decodeString(byteArrayOf(), 106) else StringDecoder.decodeString(byteArrayOf(), 199)
        LogDispatcher.broadcast(
            ByteStringDecryptor.decryptString(byteArrayOf(), 38),
            mapOf(ByteStringDecryptor.decryptString(byteArrayOf(), 126) to message)
        )
    }

    override fun onShareCancel(p0: Context, p1: ShareInfo) {
        logShareEvent(p1)
    }

    fun logShareEvent(shareInfo: ShareInfo) {
        // Type 1 with three or more tags gets the first result. Type 1 with fewer tags gets the
        // second, and null tags count as an empty list. Any other type gets the third. For
        // example, type 1 with two tags takes the second branch.
        val resultStr = if (shareInfo.type == 1) {
            val currentList = shareInfo.tags ?: emptyList()
            if (currentList.size >= 3) ByteStringDecryptor.decryptString(byteArrayOf(), 20) else StringDecoder.decodeString(byteArrayOf(), 52)
        } else {
            StringDecoder.decodeString(byteArrayOf(), 244)
        }

        // A missing token or appKey falls back to a decoded default, and the last pair always
        // carries a fixed decoded value.
        val params = arrayOf(
            ByteStringDecryptor.decryptString(byteArrayOf(), 64) to shareInfo.identifier.toString(),
            ByteStringDecryptor.decryptString(byteArrayOf(), 69) to resultStr.toString(),
            ByteStringDecryptor.decryptString(byteArrayOf(), 121) to (shareInfo.token?.appKey ?: StringDecoder.decodeString(byteArrayOf(), 122)).toString(),
            ByteStringDecryptor.decryptString(byteArrayOf(), 215) to shareInfo.referrer,
            ByteStringDecryptor.decryptString(byteArrayOf(), 21) to ByteStringDecryptor.decryptString(byteArrayOf(), 203)
        )

        LogDispatcher.broadcast(StringDecoder.decodeString(byteArrayOf(), 71), mapOf(*params))
    }

    override fun onAdShown(p0: Context, p1: AdRequestInfo) {
        // No implementation required
    }

    override fun onAdClosed(p0: Context, p1: AdRequestInfo) {
        LogDispatcher.SessionTracker.track(TextTable.closeLabel())
    }

    override fun onPrepare(p0: Context, p1: AdRequestInfo) {
        LogDispatcher.SessionTracker.track(TextTable.prepareLabel())
        // Loading is cleared only when the context implements LoadingHost; any other context is
        // left as it is.
        if (p0 is LoadingHost) {
            p0.setLoading(false)
        }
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
