/*
 * Tests AwardAdManager in two ways. show2 with no loader must report ERROR to its callback.
 * pickAdType chooses an AwardAdType from the weights in adCounter, and yields VIDEO when adCounter
 * is null or every weight is zero.
 */
package app.ad.reward

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.config.AdConfig
import app.ads.wrapper.AdManager
import app.menu.model.AdCallback
import com.mc.cpyr.rgp.model.utils.AwardAdType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardAdManagerTest {

    @After
    fun tearDown() {
        // adCounter is shared state on the object, so it is reset to null, the state that
        // pickAdType answers with VIDEO.
        AwardAdManager.adCounter = null
    }

    @Test
    fun rewardAdWithoutFillReachesTheCallerAsError() {
        AdManager.getInstance().value = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus>()
        // Only the status of each result passed to the callback is kept.
        AwardAdManager.show2(activity.supportFragmentManager, AdCallback { statuses.add(it.status) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.ERROR), statuses)
    }

    @Test
    fun pickFollowsTheConfiguredWeights() {
        assertEquals(AwardAdType.VIDEO, AwardAdManager.pickAdType())
        // Only plaque has weight. The pick is repeated 20 times because it is drawn by weight, and
        // no other type may ever come up.
        AwardAdManager.adCounter = AdConfig(video = 0, splash = 0, plaque = 3)
        repeat(20) { assertEquals(AwardAdType.PLAQUE, AwardAdManager.pickAdType()) }
        AwardAdManager.adCounter = AdConfig(video = 0, splash = 2, plaque = 0)
        repeat(20) { assertEquals(AwardAdType.SPLASH, AwardAdManager.pickAdType()) }
        // All-zero weights fall back to VIDEO, the same as a null config.
        AwardAdManager.adCounter = AdConfig(video = 0, splash = 0, plaque = 0)
        assertEquals(AwardAdType.VIDEO, AwardAdManager.pickAdType())
    }
}
