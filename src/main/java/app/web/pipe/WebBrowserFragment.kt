/*
 * Holds the state and callbacks behind one WebView: holders for loading state, progress and URL,
 * two WebClient subclasses that decide which navigations the WebView performs itself, and
 * file-chooser handling. configureWebView has to run first, since it applies the settings and
 * installs a UrlFilterClient or a SafeBrowsingClient plus a WebChromeClient that feeds progress.
 * onShowFileChooser stores the page's callback in fileCallback and starts a picker, and the host
 * must forward its activity result to onActivityResult, which answers that callback and clears it.
 * loadInitialUrl loads url.value?.data when it is present.
 */
package app.web.pipe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import java.util.Locale

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.file.open.ExternalLauncher

import androidx.lifecycle.ViewModel
import o00OOooo.o0oooo0.o0Oo0Oo

import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o000O0_2

import app.common.core.base.android.ext.findActivity
import app.log.Logger
import app.common.core.base.util.android.context.appContext
import app.common.core.base.util.state.ValueHolder
import app.common.core.base.util.state.ValueHolder.ValueHolderNonNull
import app.common.core.base.util.state.ValueHolder.ValueHolderNullable
import app.common.core.base.util.state.ValueHolder.ValueHolderPair

class WebBrowserFragment: ViewModel() {
    /**
     * Set by onShowFileChooser and answered and cleared by onActivityResult.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Tags the picker request so onActivityResult can tell its result apart from other requests.
     */
    private val requestCode = 36865

    val loadingState =
        o0Oo0Oo<ValueHolder<Boolean?>>(
            ValueHolderNonNull(true),
        )

    val progress =
        o0Oo0Oo<ValueHolder<Int?>>(
            ValueHolderPair(ByteStringDecryptor.decryptString(byteArrayOf(), 202)),
        )

    val url =
        o0Oo0Oo<ValueHolder<String?>>(
            ValueHolderPair(ByteStringDecryptor.decryptString(byteArrayOf(), 161)),
        )

    val allowedSchemes = setOf("http", "https")

    fun navigateTo(targetUrl: String) {
        // Wraps targetUrl in ValueHolderNonNull; loadInitialUrl later reads url.value?.data.
        url.o00o0OOO(ValueHolderNonNull(targetUrl))
    }

    inner class UrlFilterClient(listener: PageEventListener?): WebClient(listener) {
        /**
         * Returning true keeps the WebView from loading the URL itself; a null view or url is
         * always kept from loading.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // Only schemes in allowedSchemes are loaded by the WebView itself
            return Uri.parse(url).scheme?.lowercase(Locale.getDefault())?.let { scheme ->
                scheme !in allowedSchemes
            } ?: false
        }

        override fun onPageLoaded(view: WebView, url: String, b: Boolean) {
            super.onPageLoaded(view, url, b)
            // A false flag stores a plain false, and a true flag stores a ValueHolderPair carrying
            // true.
            if (!b) {
                loadingState.o00o0OOO(ValueHolderNonNull(false))
            } else {
                loadingState.o00o0OOO(ValueHolderPair(
                    ByteStringDecryptor.decryptString(byteArrayOf(), 241),
                    true,
                ))
            }
        }
    }

    inner class SafeBrowsingClient(listener: PageEventListener?): WebClient(listener) {
        private val urlChecker = UrlCheckCallback()
        private val callbacks = ExternalLauncher(urlChecker)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // Clearing first keeps a result from an earlier URL from being read for this one.
            urlChecker.reset()
            val code = callbacks.openUrl(url)
            // The WebView is kept from loading when openUrl returns 0 or no matching scheme was
            // accepted, and super decides only otherwise.
            return if (code == 0 || !urlChecker.isAllowed()) {
                true
            } else super.shouldOverrideUrlLoading(view, url)
        }

        inner class UrlCheckCallback: o000O0_2<Uri> {
            private var allowed = false

            fun reset() { allowed = false }
            fun isAllowed() = allowed
            override fun accept(uri: Uri) {
                // Each call overwrites the earlier result, so the last URI passed in decides.
                allowed = callbacks.hasMatchingScheme(uri)
            }
        }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only RESULT_OK and RESULT_CANCELED answer the callback, and any other result code leaves
        // it pending.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                // A single result URI becomes a one-element array, and a missing intent or URI
                // sends null.
                fileCallback?.onReceiveValue(
                    data?.takeIf {
                        resultCode == Activity.RESULT_OK
                    }?.data?.let { arrayOf(it) }
                )
                fileCallback = null
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel answers with null whatever the request code, so the page is not left
            // waiting.
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
    }

    fun launchFilePicker(activity: Activity): Boolean {
        val intent = Intent(
            StringDecoder.decode(byteArrayOf(), 27),
        ).apply {
            addCategory(StringDecoder.decode(byteArrayOf(), 105))
            type = ByteStringDecryptor.decryptString(byteArrayOf(), 146)
        }
        // Returns true only once the chooser has started; any exception shows a toast and gives
        // false.
        return try {
            activity.startActivityForResult(
                Intent.createChooser(
                    intent,
                    ByteStringDecryptor.decryptString(byteArrayOf(), 153),
                ),
                requestCode,
            )
            true
        } catch (e: Exception) {
            Toast.makeText(
                appContext(),
                ByteStringDecryptor.decryptString(byteArrayOf(), 158),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    fun loadInitialUrl(view: WebView) {
        // On API 26 and above, the error flag of a WebClient is reset before each load.
        if (Build.VERSION.SDK_INT >= 26) {
            (view.webViewClient as? WebClient)?.setErrorFlag(false)
        }
        url.value?.data?.let(view::loadUrl)
    }

    fun goBackIfPossible(view: WebView?): Boolean {
        // True means the back press was used for history navigation; false lets the caller handle
        // it.
        return if (view != null && view.canGoBack()) {
            view.goBack()
            true
        } else false
    }

    private fun evaluateScript(src: String?, view: WebView) {
        if (src.isNullOrEmpty()) return
        // Source that already starts with the decoded prefix is run as is, and otherwise a
        // different decoded prefix is prepended.
        val script = if (src.startsWith(StringDecoder.decode(byteArrayOf(), 199))) {
            src
        } else {
            ByteStringDecryptor.decryptString(byteArrayOf(), 244) + src
        }
        view.evaluateJavascript(script, object : ValueCallback<String> {
            // The script's result value is ignored and only a log line is written.
            override fun onReceiveValue(value: String?) {
                Logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 63) + url)
            }
        })
    }

    fun configureWebView(
        webView: WebView,
        pageUrl: String,
        listener: PageEventListener?,
        safeBrowsing: Boolean,
    ) {
        webView.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            if (Build.VERSION.SDK_INT >= 21)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webViewClient =
            if (safeBrowsing) SafeBrowsingClient(listener)
            else UrlFilterClient(listener)

        webView.setDownloadListener(WebDownloadListener())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only a full load is stored as ValueHolderNonNull and runs pageUrl as a script,
                // while values such as 40 are stored as ValueHolderNullable.
                if (newProgress == 100) {
                    progress.o00o0OOO(ValueHolderNonNull(newProgress))
                    evaluateScript(pageUrl, webView)
                } else progress.o00o0OOO(ValueHolderNullable(newProgress))
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                value: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?,
            ): Boolean {
                // Always returns true, so the WebView waits on fileCallback even when
                // launchFilePicker returns false.
                fileCallback = value
                launchFilePicker(webView!!.context.findActivity()!!)
                return true
            }
        }
    }
}
