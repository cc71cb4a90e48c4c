/*
 * Builds the banner flow page from a default ad slot, attaches it to a live activity, and checks
 * that it is the shared ad host fragment and that its activity finishes when no banner fills.
 */
package app.flow.ad.banner

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ad.config.model.RemoteConfig
import app.nav.state.FlowPathSpec
import app.registry.nav.adflow.AdFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowBannerProviderTest {

    @Test
    fun bannerFlowPageIsTheAdHostPageAndClosesWhenNoBannerFills() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FlowBannerProvider().createFragment(FlowPathSpec(RemoteConfig.AdSlot(), "banner"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page!!).commitNow()
        // Idling the main looper lets queued main-thread work run before the finishing check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page is AdFragment)
        assertTrue(activity.isFinishing)
    }
}
