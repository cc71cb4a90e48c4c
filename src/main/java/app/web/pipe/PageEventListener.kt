package app.web.pipe

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface PageEventListener {
    fun onPageFinished(webView: WebView, fallbackUrl: String)
    fun openChooser(context: Context, params: LifecycleOwner, webView: WebView)
}
