/*
 * Drives a WebView-based page viewer. configureSettings and bindClients prepare a WebView so that
 * its page callbacks push the title, loading, progress and success flags into observable
 * MutableState fields that a screen can watch. Navigation to URLs matching either of two decoded
 * prefixes stays in the WebView and is remembered in url. Any other scheme, and every download, is
 * handed to the system as an Intent. setTextZoom maps a selection index to a text-zoom percent,
 * and showAd requests an ad rendered into a supplied FrameLayout; bindClients must run before
 * loading for the state fields to change.
 */
package app.browser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import common.state.MutableState

import app.api.ui.ApiViewModel
import app.ads.wrapper.AdManager
import ads.container.host.HostFactory
import ads.controller.state.AdResult
import app.ad.scene.AdSceneTag
import app.feed.item.view.ImageItemView
import app.android.util.AppHolder
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class BrowserViewModel : ApiViewModel() {
    val title = MutableState<String?>()
    val loading = MutableState<Boolean>()
    val progress = MutableState<Int>()
    val loadSuccess = MutableState<Boolean>()
    /**
     * Holds the last URL that shouldOverrideUrlLoading kept inside the WebView; it stays null
     * until such a navigation happens.
     */
    var url: String? = null

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    fun configureSettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), 161)
            domStorageEnabled = true
            webView.settings.blockNetworkImage = false
            // Mixed-content mode exists from Lollipop on; compatibility mode lets an HTTPS page
            // load some HTTP content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
    }

    fun setTextZoom(webView: WebView, position: Int) {
        // Maps a selection index to a zoom percent: 1 gives 120, 2 gives 140, and 0, a negative
        // value or any other index falls back to 100.
        val zoom = when (position) {
            1 -> 120
            2 -> 140
            else -> 100
        }
        webView.settings.apply { textZoom = zoom }
    }


    fun showAd(activity: FragmentActivity, frameLayout: FrameLayout) {
        val pid = StringDecoder.decode(byteArrayOf(), 41)
        val host = HostFactory.create(frameLayout)
        // Requests the ad for the decoded placement id into a host built around frameLayout, and
        // routes every result to onAdEvent.
        AdManager.getInstance().requestAdWithOptions(pid, host, activity, ImageItemView(), 360, 0) {
            onAdEvent(it)
        }
    }

    fun bindClients(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                AdSceneTag.debug(ByteStringDecryptor.decryptString(byteArrayOf(), 231), ByteStringDecryptor.decryptString(byteArrayOf(), 185))
                // Clears the loading flag and copies the page title into title; a null view only
                // skips the title.
                loading.setValue(false)
                view?.let { title.setValue(it.title) }
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
                AdSceneTag.debug(ByteStringDecryptor.decryptString(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 243) + s)
                // A null view or URL falls through to the default handling. A URL starting with
                // either decoded prefix is recorded in url and loaded by the WebView. Anything
                // else is offered to another app as an Intent, and returning true stops the
                // WebView from loading it, even when startActivity throws.
                if (webView != null && s != null) {
                    if (s.startsWith(StringDecoder.decode(byteArrayOf(), 171)) || s.startsWith(StringDecoder.decode(byteArrayOf(), 29))) {
                        url = s
                        return super.shouldOverrideUrlLoading(webView, s)
                    } else {
                        try {
                            val intent = Intent(ByteStringDecryptor.decryptString(byteArrayOf(), 64), Uri.parse(s))
                            // NEW_TASK is needed because the Intent is started from the
                            // application context rather than from an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppHolder.getContext().startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(webView, s)
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)
                AdSceneTag.debug(ByteStringDecryptor.decryptString(byteArrayOf(), 51), ByteStringDecryptor.decryptString(byteArrayOf(), 115))
                // Each new page sets loading and resets loadSuccess to true, so a failure on an
                // earlier page does not carry over to the next one.
                loading.setValue(true)
                loadSuccess.setValue(true)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // The errorCode and description of WebResourceError are only read on Marshmallow
                // and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AdSceneTag.debug(ByteStringDecryptor.decryptString(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 227) + error?.errorCode + " " + error?.description)
                }
                // Only main-frame failures clear loadSuccess; a failed image or script leaves the
                // page marked as successful.
                if (request?.isForMainFrame == true) {
                    loadSuccess.setValue(false)
                }
            }

        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, i: Int) {
                super.onProgressChanged(webView, i)
                // Forwards the WebView's load progress, from 0 to 100, unchanged.
                progress.setValue(i)
            }
        }
        // Downloads are not handled in the app; each one is passed to startDownload.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            startDownload(url, userAgent, contentDisposition, mimeType, contentLength)
        }
    }

    companion object {
        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 234)
        }

        fun startDownload(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
            try {
                // Only the URL is used, sent with NEW_TASK and an added category. userAgent,
                // contentDisposition, mimeType and contentLength are ignored, and a failed start,
                // such as no matching app, is only logged.
                val intent = Intent(ByteStringDecryptor.decryptString(byteArrayOf(), 206), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 189))
                AppHolder.getContext().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun onAdEvent(result: AdResult<*>) {
        }
    }

    class Holder{

    }
}
