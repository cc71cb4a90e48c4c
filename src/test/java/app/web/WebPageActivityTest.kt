package app.web

import android.content.Intent
import app.android.util.AppHolder
import app.menu.model.AdCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    @Test
    fun aPageWithNoAddressClosesAndTellsTheCallerItClosed() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        val closed = mutableListOf<Boolean>()
        WebPageActivity.startActivity(app, "title", "http://127.0.0.1/page", 1, AdCallback { closed.add(it) })
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Its extras' keys are hidden strings: undecoded, title, url and source share one key, the
        // source (an Int) is the one kept, so the page reads no address and closes.
        val controller = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertEquals(listOf(true), closed)
    }
}
