/*
 * Declares the hooks a host calls for lifecycle, ad preparation, display and closing, sharing and
 * cancelling, refresh and visibility changes; ad hooks receive an AdRequestInfo and share hooks a
 * ShareInfo.
 */
package app.share.model

import android.content.Context
import app.ad.request.AdRequestInfo

interface ShareCallback {
    fun onCreate()
    fun onResume()

    fun onPrepare(context: Context, adRequestInfo: AdRequestInfo)
    fun onAdShown(context: Context, adRequestInfo: AdRequestInfo)
    fun onShare(context: Context, shareInfo: ShareInfo)
    fun onShareCancel(context: Context, shareInfo: ShareInfo)
    fun onAdClosed(context: Context, adRequestInfo: AdRequestInfo)

    fun onRefresh()
    fun onDestroy()
    fun onVisibilityChanged(visible: Boolean)
}
