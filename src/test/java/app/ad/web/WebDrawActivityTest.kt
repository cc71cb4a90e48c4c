/*
 * Tests WebDrawActivity's listener for a web draw page. Each test builds the activity, a WbWebDraw
 * on it and a WebDrawListener joining the two. The init block posts a slot list with the single
 * "draw_video" entry. Ad outcomes are read back from webDraw.adResults as triples of the slot's
 * type, a result number and the ad name.
 */
package app.ad.web

import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.request.AdKeyValue
import app.ad.request.AdSlotList
import app.ads.wrapper.ServiceLocator
import app.menu.model.Resource
import com.libVigame.draw.WbWebDraw
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.h5play.web.core.ViewIds

@RunWith(RobolectricTestRunner::class)
class WebDrawActivityTest {

    private val activity = Robolectric.buildActivity(WebDrawActivity::class.java).setup().get()
    private val webDraw = WbWebDraw(activity)
    private val listener = WebDrawActivity.WebDrawListener(activity, webDraw)

    init {
        // Posted in init, after the fields are built, so every test sees a slot list in which only
        // "draw_video" is known.
        ServiceLocator.instance.session.adConfigState.post(Resource.success(AdSlotList(listOf(AdKeyValue("draw_video", "video", "1")))))
    }

    @Test
    fun thePageOpensAndAFullScreenAdWithoutFillIsReportedToThePage() {
        val container = activity.findViewById<FrameLayout>(ViewIds.webContainer)
        // Once set up, the web container holds a WebView as its first child.
        assertTrue(container.getChildAt(0) is WebView)
        // o0OOoo answers true only for the name found in the posted slot list.
        assertTrue(listener.o0OOoo("draw_video"))
        assertFalse(listener.o0OOoo("other"))

        listener.o00OOO0("draw_video")
        // One triple: the type "video" from the slot entry, the number 1, and the name.
        assertEquals(listOf(Triple("video", 1, "draw_video")), webDraw.adResults)

        listener.oooOOoOo()
        // After oooOOoOo, the activity is finishing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAdFrameIsPlacedInsideTheWebViewAndClearedWhenThePageAsksForNoSize() {
        val webView = activity.findViewById<FrameLayout>(ViewIds.webContainer).getChildAt(0) as WebView
        listener.OOOO0O0("draw_video", 100, 300, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper runs, a call naming the known ad leaves exactly one FrameLayout inside
        // the WebView.
        assertEquals(1, webView.childCount)
        assertTrue(webView.getChildAt(0) is FrameLayout)
        // the native ad is not filled: the page hears 0 for it
        assertEquals(listOf(Triple("video", 0, "draw_video")), webDraw.adResults)

        listener.OOOO0O0(null, 0, 0, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // A null name with all-zero values removes that frame, leaving the WebView without
        // children.
        assertEquals(0, webView.childCount)
    }
}
