/*
 * Builds a native ad wrapper whose ADParam has no loaded material and asks it to show into an
 * AdContainer bound to a frame that already holds a view. showAd returns false, and the listener
 * ends on CLOSE once the looper idles. The frame keeps its one original child.
 */
package app.ad.view

import ad.callback.ReportingAdListener
import ad.nativead.cache.AdContainer
import ad.nativead.cache.NativeAdWrapper
import ads.container.host.HostFactory
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ad.request.AdKeyValue
import app.ad.request.AdRequestInfo
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdViewProviderTest {

    /** A pooled native ad whose material the SDK no longer holds (none is loaded here) is closed, and the page keeps what it showed. */
    @Test
    fun aNativeAdWithoutMaterialIsClosedInsteadOfShown() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = FrameLayout(page).also { page.setContentView(it) }
        val shown = View(page).also { frame.addView(it) }
        // The container's session is hosted on the frame, so a successful show would have placed
        // the ad there.
        val container = AdContainer().apply { attachSession(HostFactory.create(frame)) }
        val listener = ReportingAdListener("feed_pos")
        // The key's first field matches the listener's "feed_pos" and the request below.
        val ad = NativeAdWrapper(AdKeyValue("feed_pos", "native", "feed_pool"), ADParam(1, "native", "feed_pos", "s", "gdt", 1f))

        assertFalse(ad.showAd(AdRequestInfo("feed_pos"), container, listener))
        // Idling first lets anything posted by showAd run before the listener's status is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdStatus.CLOSE, listener.status)
        assertSame(shown, frame.getChildAt(0))
        // The same first child and a count of 1 show nothing was added or replaced.
        assertEquals(1, frame.childCount)
    }
}
