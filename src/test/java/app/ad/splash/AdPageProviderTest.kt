/*
 * Tests splash pages. AdPageProvider builds an AdFragment that finishes its activity when no ad
 * fills. An AdFragment rebuilt by recreate asks RecordingAds for its two ad names again, in the
 * same order.
 */
package app.ad.splash

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ad.config.model.RemoteConfig
import app.ads.wrapper.AdManager
import app.menu.model.AdCallback
import app.nav.state.FlowPathSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RecordingAds

@RunWith(RobolectricTestRunner::class)
class AdPageProviderTest {

    @Test
    fun splashPageWithNoAdFilledFinishesItsActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Uses a default AdSlot with the "splash" flow name.
        val page = AdPageProvider().createFragment(FlowPathSpec(RemoteConfig.AdSlot(), "splash"))
        // commitNow attaches the page at once, so its ad request starts before the looper idles.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page is AdFragment)
        // isFinishing is true: with nothing filled, the page ended its activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSplashPageRebuiltAfterRotationAsksForTheSameAds() {
        val ads = RecordingAds().also { AdManager.getInstance().value = it }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Both callbacks ignore results, since only the names asked for are checked.
        val page = AdFragment.newInstance("splash", "banner", AdCallback { }, AdCallback { })
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        AdManager.getInstance().value = null
        // "splash" then "banner" are asked once on the first attach and again by the fragment
        // restored after recreate, so both names survive the rebuild.
        assertEquals(listOf("splash", "banner", "splash", "banner"), ads.asked)
    }
}
