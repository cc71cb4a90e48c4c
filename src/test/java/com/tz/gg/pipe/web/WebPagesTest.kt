package com.tz.gg.pipe.web

import android.os.Looper
import android.widget.ImageButton
import app.codec.ByteStringDecryptor
import app.event.EventChannel
import app.main.AppRoutes
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.RuntimeEnvironment
import app.pipe.web.PipeWebActivity
import app.web.page.FragmentTabActivity
import app.web.pipe.WebRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The pages read their WebParams from the session, which keeps what was sent until the process ends:
// the pages without params run first.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class WebPagesTest {

    /**
     * Each call builds and fully sets up a new host, so a finish in one test does not carry into
     * the next.
     */
    private fun host(): FragmentTabActivity =
        Robolectric.buildActivity(FragmentTabActivity::class.java).setup().get()

    /**
     * With NAME_ASCENDING, "a_pipePages" sorts before "a_pipeWithout" ('P' < 'W'), then b_, then
     * c_, which is the only test that sends params.
     */
    @Test
    fun a_pipeWithoutWebParamsCloses() {
        // Only create() runs, so the page decides to finish while it is being created.
        val activity = Robolectric.buildActivity(PipeWebActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun a_pipePagesAreRouted() {
        val app = RuntimeEnvironment.getApplication()
        // Routes are registered here, before any build(...).navigation() call can resolve a path.
        AppRoutes.init(app)
        // For fragment routes, ARouter's navigation() with no context returns a new fragment
        // instance.
        assertTrue(ARouter.getInstance().build("/pipe/sense/web").navigation() is WebFragment)
        assertTrue(ARouter.getInstance().build("/pipe/sense/webToolbar").navigation() is WebToolBarFragment)
        val from = host()
        // The activity route is started from the host; Robolectric records the start rather than
        // launching it, and nextStartedActivity reads it back.
        ARouter.getInstance().build("/pipe/page/web").navigation(from)
        val started = shadowOf(from).nextStartedActivity
        assertEquals(PipeWebActivity::class.java.name, started.component?.className)
        // the routed activity is the manifest's, as a phone needs to start it
        assertNotNull(app.packageManager.resolveActivity(started, 0))
    }

    @Test
    fun b_backOnAWebPageWithNoHistoryClosesThePage() {
        val activity = host()
        val page = WebFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The page has loaded nothing, so back cannot go to an earlier web page and closes the
        // host instead.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun c_toolbarShowsTheSentTitleAndItsBackClosesThePage() {
        // The params are sent before the page is created, because the page reads them from the
        // session when it is built; the channel key comes from the decryptor call.
        EventChannel.getInstance().send(
            ByteStringDecryptor.decryptString(byteArrayOf(), 21),
            WebRouter.WebParams("https://example.test/", title = "News")
        )
        val activity = host()
        val page = WebToolBarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val toolbar = page.getBinding().toolbar
        assertEquals("News", toolbar.title)

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
