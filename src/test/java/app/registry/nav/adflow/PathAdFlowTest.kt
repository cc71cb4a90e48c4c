/*
 * Checks the page PathAdFlow creates, an AdFragment. With no ad filled, it finishes a plain host
 * activity; inside a FragmentTabActivity it only removes itself. When rebuilt after the activity
 * is recreated, it asks AdManager again for the same slot.
 */
package app.registry.nav.adflow

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ad.config.model.RemoteConfig
import app.ads.wrapper.AdManager
import app.base.ui.FragmentTabActivity
import app.menu.model.AdCallback
import app.nav.state.FlowPathSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RecordingAds

@RunWith(RobolectricTestRunner::class)
class PathAdFlowTest {

    /**
     * A tab host whose initViews does nothing, so only its handling of a closing page is
     * exercised.
     */
    class TabHost : FragmentTabActivity() {
        override fun initViews() {}
    }

    private fun spec() = FlowPathSpec(RemoteConfig.AdSlot(), "flow")

    @Test
    fun pathFlowPageWithNoAdFilledClosesItsActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PathAdFlow().createFragment(spec())
        // commitNow attaches the page at once; idling the looper then runs its ad request, which
        // fills nothing.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page is AdFragment)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inATabHostTheNoFillPageClosesOnlyItsTab() {
        val activity = Robolectric.buildActivity(TabHost::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, Fragment()).commitNow()
        // The ad page replaces a plain fragment and goes on the back stack, so closing it can pop
        // back to that fragment instead of finishing the activity.
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PathAdFlow().createFragment(spec())).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdFragment })
    }

    @Test
    fun thePageRebuiltAfterRotationAsksForTheSameSlot() {
        // RecordingAds is installed as the AdManager value to record each slot asked for, and it
        // is cleared before the check so it does not reach later tests.
        val ads = RecordingAds().also { AdManager.getInstance().value = it }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = AdFragment.newInstance("slot", AdCallback { })
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // recreate destroys and rebuilds the activity and its fragments, so the slot must survive
        // in the page's saved state for the rebuilt page to ask for it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        AdManager.getInstance().value = null
        // One request comes from the first page and one from the page rebuilt after recreation.
        assertEquals(listOf("slot", "slot"), ads.asked)
    }
}
