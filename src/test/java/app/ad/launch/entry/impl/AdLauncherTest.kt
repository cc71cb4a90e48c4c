/*
 * Checks that AdLauncher.showAd starts AdActivity only from an activity that has reached resumed.
 * Null and a merely created activity start nothing, while a fully set-up activity starts the ad
 * page.
 */
package app.ad.launch.entry.impl

import androidx.fragment.app.FragmentActivity
import app.ads.wrapper.AdManager
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLauncherTest {

    @Test
    fun onlyAResumedPageStartsTheAdPage() {
        // Cleared so that the ad page started below has no fill.
        AdManager.getInstance().value = null
        // Only create() is called, so this activity is never started or resumed.
        val created = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        AdLauncher.showAd(null)
        AdLauncher.showAd(created)
        // Neither call started anything, and passing null is ignored rather than throwing.
        assertNull(shadowOf(created).nextStartedActivity)

        val resumed = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdLauncher.showAd(resumed)
        val intent = shadowOf(resumed).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component?.className)
        // the page answers no fill and finishes, which frees the launcher for the next ad
        Robolectric.buildActivity(AdActivity::class.java, intent).setup().destroy()
    }
}
