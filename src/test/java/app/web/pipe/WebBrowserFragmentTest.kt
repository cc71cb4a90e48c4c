/*
 * Checks WebBrowserFragment's WebView wiring without adding the fragment to an activity.
 * configureWebView installs a WebClient, a chrome client and a download listener on a plain
 * WebView. The tests call those callbacks by hand, then read the fragment's loadingState and
 * progress LiveData and the listener's records.
 */
package app.web.pipe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.common.core.base.util.state.ValueHolder
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebBrowserFragmentTest {

    /**
     * Built per test instance, since JUnit creates a new instance for each test; the WebView needs
     * an activity context.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Every fallbackUrl that the WebClient passes to onPageFinished, in order.
     */
    private val finished = mutableListOf<String>()
    private val listener = object : PageEventListener {
        override fun onPageFinished(webView: WebView, fallbackUrl: String) {
            finished += fallbackUrl
        }

        // Not used by these tests, so it is left empty.
        override fun openChooser(context: Context, params: LifecycleOwner, webView: WebView) {}
    }

    /**
     * Installs the fragment's callbacks on a new WebView and returns the view; each test uses a
     * new fragment that is never attached.
     */
    private fun configured(model: WebBrowserFragment): WebView {
        val webView = WebView(activity)
        model.configureWebView(webView, "", listener, false)
        return webView
    }

    @Test
    fun pageLoadsAndReportsItsStates() {
        val model = WebBrowserFragment()
        val webView = configured(model)
        // configureWebView turns JavaScript on.
        assertTrue(webView.settings.javaScriptEnabled)
        model.navigateTo("https://example.test/page")
        // navigateTo only records the address; loadInitialUrl is the step that loads it into the
        // given view, so the two must run in this order.
        model.loadInitialUrl(webView)
        assertEquals("https://example.test/page", shadowOf(webView).lastLoadedUrl)

        // Robolectric's shadow keeps the clients set on the WebView, so the test can call them
        // directly.
        val client = shadowOf(webView).webViewClient as WebClient
        client.onPageFinished(webView, "https://example.test/page")
        assertEquals(listOf("https://example.test/page"), finished)
        // Finishing a page forwards its URL to the listener and sets the loading flag to false.
        assertEquals(false, model.loadingState.value!!.data)

        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 40)
        // Below 100 the progress holder is the nullable kind; at 100 it is the non-null kind
        // holding 100.
        assertTrue(model.progress.value is ValueHolder.ValueHolderNullable)
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        assertEquals(100, (model.progress.value as ValueHolder.ValueHolderNonNull).data)
    }

    @Test
    fun webLinksLoadInPlaceAndOtherSchemesDoNot() {
        val webView = configured(WebBrowserFragment())
        val client = shadowOf(webView).webViewClient as WebClient
        // false lets the WebView load http and https links itself; true means the client consumed
        // the link, as it does for tel: and for a null URL.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.test/next"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://example.test/next"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"))
        assertTrue(client.shouldOverrideUrlLoading(webView, null as String?))
    }

    @Test
    fun aFailedMainPageIsReportedAsAnError() {
        val model = WebBrowserFragment()
        val webView = configured(model)
        val client = shadowOf(webView).webViewClient as WebClient
        // -2 is the platform's host-lookup failure code, passed through the legacy onReceivedError
        // variant that takes a code, a description and the failing URL.
        client.onReceivedError(webView, -2, "unreachable", "https://example.test/")
        assertTrue(client.isErrorFlag())
        // The error flag set above makes the finish report an error pair instead of a loaded
        // state.
        client.onPageFinished(webView, "https://example.test/")
        val state = model.loadingState.value as ValueHolder.ValueHolderPair
        assertTrue(state.isError)
    }

    @Test
    fun fileChooserGetsThePickedFileOrNothing() {
        val model = WebBrowserFragment()
        val webView = configured(model)
        val received = mutableListOf<Array<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { received += it }
        val chrome = shadowOf(webView).webChromeClient!!

        // Returning true tells the WebView the chooser was taken over and the callback will be
        // answered later.
        assertTrue(chrome.onShowFileChooser(webView, callback, null))
        val picked = Uri.parse("content://files/1")
        // A successful result with data hands the picked Uri, wrapped in an array, to the pending
        // callback.
        model.onActivityResult(36865, Activity.RESULT_OK, Intent().setData(picked))
        chrome.onShowFileChooser(webView, callback, null)
        // The chooser is reopened before each result because each callback is answered once; an OK
        // result with no data and a cancel both answer null.
        model.onActivityResult(36865, Activity.RESULT_OK, null)
        chrome.onShowFileChooser(webView, callback, null)
        model.onActivityResult(36865, Activity.RESULT_CANCELED, null)

        // Three shows and three results give exactly three callback invocations.
        assertEquals(3, received.size)
        assertArrayEquals(arrayOf(picked), received[0])
        assertNull(received[1])
        assertNull(received[2])
    }

    @Test
    fun aDownloadOfUnknownLengthIsHandedToTheDownloader() {
        val downloads = shadowOf(configured(WebBrowserFragment())).downloadListener
        // the downloader's route is a hidden string, empty undecoded, which ARouter refuses: reaching it is the hand-over
        assertThrows(HandlerException::class.java) {
            // A content length of -1 means the size is not known.
            downloads.onDownloadStart("https://example.test/a.apk", "ua", "", "application/octet-stream", -1)
        }
    }
}
