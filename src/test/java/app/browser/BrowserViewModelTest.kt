/*
 * Checks BrowserViewModel against a Robolectric WebView. configureSettings turns on JavaScript and
 * DOM storage, and bindClients installs the clients that feed loading, loadSuccess and progress.
 * setTextZoom maps a size choice to a zoom percentage. The tests drive the clients by calling
 * their callbacks directly through the shadow.
 */
package app.browser

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserViewModelTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * A minimal GET request for the test host. Only isForMainFrame varies, to tell a page failure
     * from a subresource failure.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://example.test/")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * A host-lookup failure, fed to onReceivedError.
     */
    private val error = object : WebResourceError() {
        override fun getErrorCode() = ERROR_HOST_LOOKUP
        override fun getDescription(): CharSequence = "unreachable"
    }

    @Test
    fun pageLoadsWithItsSettingsAndReportsItsStates() {
        val model = BrowserViewModel()
        val webView = WebView(activity)
        model.configureSettings(webView)
        model.bindClients(webView)
        // loadUrl passes the address unchanged to the WebView.
        model.loadUrl(webView, "https://example.test/page")

        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertEquals("https://example.test/page", shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, "https://example.test/page", null)
        assertEquals(true, model.loading.value)
        // A page start sets both loading and loadSuccess to true.
        assertEquals(true, model.loadSuccess.value)
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 60)
        // Progress from the chrome client is published as it comes: 60 stays 60.
        assertEquals(60, model.progress.value)
        client.onPageFinished(webView, "https://example.test/page")
        assertEquals(false, model.loading.value)
    }

    @Test
    fun onlyAFailedMainFrameMarksTheLoadFailed() {
        val model = BrowserViewModel()
        val webView = WebView(activity)
        model.bindClients(webView)
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, "https://example.test/", null)
        client.onReceivedError(webView, request(false), error)
        // A failed request that is not for the main frame leaves loadSuccess true; only the
        // main-frame failure turns it false.
        assertEquals(true, model.loadSuccess.value)
        client.onReceivedError(webView, request(true), error)
        assertFalse(model.loadSuccess.value!!)
    }

    @Test
    fun textZoomFollowsTheChosenSize() {
        val model = BrowserViewModel()
        val webView = WebView(activity)
        model.setTextZoom(webView, 1)
        assertEquals(120, webView.settings.textZoom)
        model.setTextZoom(webView, 2)
        assertEquals(140, webView.settings.textZoom)
        model.setTextZoom(webView, 5)
        // Size 1 gives 120 and size 2 gives 140, while 5 gives 100.
        assertEquals(100, webView.settings.textZoom)
    }
}
