/*
 * Tests how BaseStateFragment reacts to its pageId. For a key it recognises, it places one child
 * fragment in its fragment container, hides the loading view and shows the content. For an unknown
 * id, it adds no child and hides both the content and the loading view until a later loadData call
 * succeeds. Pages are added to a plain FragmentActivity with commitNow and the main looper is
 * idled, so the binding exists when asserted.
 */
package app.ui.base.state

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.scene.AdFragmentManager
import app.widget.bridge.WidgetBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseStateFragmentTest {

    /**
     * Minimal subclass whose pageId is a mutable constructor property, so a test can change it and
     * call loadData again.
     */
    class Page(override var pageId: String) : BaseStateFragment()

    private fun open(pageId: String): Page {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Page(pageId)
        /**
         * commitNow attaches the page synchronously. Idling the looper then lets any work posted
         * during its setup run before the test inspects it.
         */
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun theCachedPageKeyShowsTheProvidersPageInTheContainer() {
        // the app's start hands the page provider to AdFragmentManager; the cached-page key is a hidden string (undecoded: "")
        assertTrue(AdFragmentManager.instance.value is WidgetBridge)
        val page = open("")
        val shown = page.childFragmentManager.fragments.single()
        // The child's id equals the container's id, which shows it was added into
        // fragmentContainer.
        assertEquals(page.binding.fragmentContainer.id, shown.id)
        assertEquals(View.GONE, page.binding.loadingView.visibility)
        assertEquals(View.VISIBLE, page.binding.contentContainer.visibility)
    }

    @Test
    fun anUnknownTabHidesTheContentAndTheSpinnerUntilALoadSucceeds() {
        val page = open("no-such-tab")
        assertTrue(page.childFragmentManager.fragments.isEmpty())
        assertEquals(View.GONE, page.binding.contentContainer.visibility)
        assertEquals(View.GONE, page.binding.loadingView.visibility)

        // the page is shown again and its load now succeeds
        page.pageId = ""
        // loadData is called directly after the id changes; the test does not wait for the page to
        // reload by itself.
        page.loadData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.binding.contentContainer.visibility)
    }
}
