/*
 * Tracks whether the current main-frame load failed and reports that when the page finishes.
 * Navigation overrides clear the flag, error callbacks set it, and onPageFinished passes it to
 * onPageLoaded before notifying the listener, so subclasses learn whether the load that just
 * finished hit an error.
 */
package app.web.pipe

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView客户端
 */
abstract class WebClient(var listener: PageEventListener?) : WebViewClient() {
    /**
     * Stored as 0 or 1, and any nonzero value reads as true.
     */
    private var errorFlag = 0

    open fun onPageLoaded(view: WebView, url: String, isError: Boolean) {}

    fun setErrorFlag(flag: Boolean) {
        this.errorFlag = if (flag) 1 else 0
    }

    fun isErrorFlag(): Boolean {
        return errorFlag != 0
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Nothing is reported when either argument is null, and onPageLoaded always runs before
        // the listener.
        if (view != null && url != null) {
            onPageLoaded(view, url, isErrorFlag())
            listener?.onPageFinished(view, url)
        }
    }

    override fun onReceivedError(view: WebView?, code: Int, des: String, failingUrl: String) {
        super.onReceivedError(view, code, des, failingUrl)
        setErrorFlag(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setErrorFlag(false)
        // With a null view or url this returns true, so the WebView does not load it itself.
        return if (view != null && url != null) super.shouldOverrideUrlLoading(view, url) else true
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Subresource failures are ignored, so only a main-frame error marks the page as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            setErrorFlag(true)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        setErrorFlag(false)
        return super.shouldOverrideUrlLoading(view, request)
    }
}
