/*
 * Renders a native message ad view from an ADParam and an item, then checks its text, its size and
 * the status it writes back to the param. render takes the param and an optional callback that
 * receives the built view; here the callback adds the view to a host layout. With an item, the
 * param is marked opened. Built without one, render records a load error on the param instead.
 */
package ads.nativemsg.view

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.vimedia.ad.common.ADParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeMsgViewTest {

    /**
     * Builds a fresh param whose params map holds the width that render sizes the view from.
     */
    private fun param(width: Int) = ADParam(1, "msg", "msg", "s", "vivo", 1f).apply { params["width"] = width }

    @Test
    fun rendersTheAdOnTheDesignWidthAndReportsItOpen() {
        val context = RuntimeEnvironment.getApplication()
        val param = param(720)
        val item = NativeAdItem(param, "title", "sub", "desc", "", listOf("http://127.0.0.1/none.png"), null, "1")
        val host = FrameLayout(context)
        val view = NativeMsgView(context, NativeMsgView.STYLE_BOTTOM_CENTER, item)
        view.render(param) { v, _ -> host.addView(v) }

        assertEquals("title", view.titleView.text)
        assertEquals("desc", view.descView.text)
        assertEquals("点击下载", view.downloadButton.text) // no button text given
        assertEquals(ADParam.ADItemStaus_Opened, param.status)
        assertEquals(view, host.getChildAt(0))
        // the centre style is square on the given width; the failed image load falls back to the icon,
        // and with no icon the logo goes
        assertEquals(720, view.layoutParams.height)
        assertTrue(view.imageFallback)
        assertEquals(View.GONE, view.logoView.visibility)

        val right = NativeMsgView(context, NativeMsgView.STYLE_BOTTOM_RIGHT, item)
        right.render(param(800), null)
        // The right style gives three quarters of the width: 800 becomes 600.
        assertEquals(600, right.layoutParams.height)
    }

    @Test
    fun withoutAnAdTheOpenFails() {
        val param = param(720)
        NativeMsgView(RuntimeEnvironment.getApplication()).render(param, null)
        assertEquals("-19", param.loadError.code)
    }
}
