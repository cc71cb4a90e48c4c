/*
 * Tests the ad overlay fragment's result when no ad can be shown: slots loaded with nothing
 * filling gives -2, a failed slot config gives -3, and in both cases the fragment is gone from the
 * fragment manager afterwards.
 */
package ad.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.request.AdSlotList
import app.ads.wrapper.ServiceLocator
import app.menu.model.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdFragmentTest {

    /**
     * Shows a new overlay in a fresh activity, collects what it emits and idles the main looper so
     * the fragment work and the answer finish before the checks.
     */
    private fun requestOverlay(): Pair<FragmentActivity, MutableList<Int>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        AdFragment.newInstance().requestAd(activity.supportFragmentManager).subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity to results
    }

    @Test
    fun slotsLoadedButNoAdFillsReportsErrorAndRemovesTheOverlay() {
        // The slot config is posted before the overlay is requested, so the overlay sees an empty
        // slot list when it starts.
        ServiceLocator.instance.session.adConfigState.post(Resource.success(AdSlotList(emptyList())))
        val (activity, results) = requestOverlay()
        assertEquals(listOf(-2), results)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdFragment })
    }

    @Test
    fun slotConfigFailureClosesTheOverlay() {
        // Posting an ERROR resource sets a failed config before the request.
        ServiceLocator.instance.session.adConfigState.post(Resource<AdSlotList>(Resource.ERROR, "no config"))
        val (activity, results) = requestOverlay()
        assertEquals(listOf(-3), results)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is AdFragment })
    }
}
