package app.web.pipe

import android.content.Context
import android.webkit.WebView
import o00OOooo.o0oooo0.oOOo000O_2

interface PageEventListener {
    fun onPageFinished(webView: WebView, fallbackUrl: String)
    fun openChooser(context: Context, params: oOOo000O_2, webView: WebView)
}
