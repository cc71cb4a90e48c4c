/*
 * Checks DeeplinkRedpacketFragment against the activity-scoped DeeplinkRedpacketViewModel. A test
 * may fill the model's deeplink before the page is added. It then reads the bound views and the
 * Boolean results the page hands to its newInstance callback.
 */
package app.ui.redpacket.deeplink

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.redpacket.viewmodel.DeeplinkRedpacketViewModel
import app.ui.redpacket.viewmodel.RedpacketAnimation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeeplinkRedpacketFragmentTest {

    /**
     * Collects every result the page reports; JUnit makes a new test-class instance per test, so
     * each test starts with an empty list.
     */
    private val results = mutableListOf<Boolean>()

    private fun show(activity: FragmentActivity): DeeplinkRedpacketFragment {
        val page = DeeplinkRedpacketFragment.newInstance { _: Fragment, result: Boolean -> results.add(result) }
        // commitNow attaches the page at once, and the idle runs any posted work so the link has
        // been applied before the assertions.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /** The page plays its link's animation with its text; the button opens the link and reports true, once. */
    @Test
    fun theButtonOpensTheLinkAndReportsTrue() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set on the activity's view model before show; the text check relies on the page reading
        // this same activity-scoped model.
        ViewModelProvider(activity)[DeeplinkRedpacketViewModel::class.java].deeplink = DeeplinkRedpacketViewModel.Deeplink(
            "app://redpacket/open", RedpacketAnimation("n/l/scenes_btn_guide/data.json", "A red packet")
        )
        val page = show(activity)
        assertEquals("A red packet", page.binding.dpTv.text.toString())

        page.binding.dpBtn.performClick()
        // The second click must add nothing, so results stays a single true.
        page.binding.dpBtn.performClick()
        assertEquals(listOf(true), results)
    }

    /** With no link to show, the page reports false at once, and its button opens nothing. */
    @Test
    fun noLinkReportsFalse() {
        // No deeplink is set, so false is reported on show and the click adds no second entry.
        show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()).binding.dpBtn.performClick()
        assertEquals(listOf(false), results)
    }
}
