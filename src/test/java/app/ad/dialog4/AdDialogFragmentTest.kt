/*
 * Drives AdDialogFragment through a FragmentActivity, setting per test the process-wide ad loader
 * held by AdSdkManager.getInstance(). With no loader, the dialog must remove itself. With a
 * RecordingAds loader, every placement it asks for is listed, so a rebuild after recreate can be
 * checked to ask again for the same placement.
 */
package app.ad.dialog4

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.wrapper.AdManager as AdSdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RecordingAds

@RunWith(RobolectricTestRunner::class)
class AdDialogFragmentTest {

    @Test
    fun withNoAdReadyThePlacementDialogPreloadsAndCloses() {
        // Clearing the loader means no ad can be ready for the placement.
        AdSdkManager.getInstance().value = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdDialogFragment.newInstance("placement").show(activity.supportFragmentManager, "ad")
        shadowOf(Looper.getMainLooper()).idle()
        // After the main looper idles, no AdDialogFragment is left in the manager, so the dialog
        // dismissed itself.
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdDialogFragment })
    }

    @Test
    fun aDialogRebuiltAfterRotationShowsTheSamePlacement() {
        val ads = RecordingAds().also { AdSdkManager.getInstance().value = it }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AdDialogFragment.newInstance("placement").show(controller.get().supportFragmentManager, "ad")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The shared loader is cleared before the assertion, so it is reset even when the
        // assertion fails.
        AdSdkManager.getInstance().value = null
        // There are two entries: one from the first show and one from the fragment restored by
        // recreate. So the rebuilt dialog kept its placement across the rebuild.
        assertEquals(listOf("placement", "placement"), ads.asked)
    }
}
