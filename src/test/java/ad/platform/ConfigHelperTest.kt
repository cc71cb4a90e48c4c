/*
 * Tests that fetching the ad config turns the SDK's ad positions into the slot list posted to the
 * session's config state, and that a missing config gives a failure.
 */
package ad.platform

import android.os.Looper
import app.ad.request.AdKeyValue
import app.ads.wrapper.ServiceLocator
import app.config.repository.ConfigRepository
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigHelperTest {

    /**
     * The fetch answers asynchronously, so this idles the main looper and sleeps in 10 ms steps
     * until the state holds a different object than before, for at most 5 seconds.
     */
    private fun fetchAndWait(): app.menu.model.Resource<app.ad.request.AdSlotList> {
        val state = ServiceLocator.instance.session.adConfigState
        val before = state.data
        ConfigHelper.fetchConfig(true)
        val deadline = System.currentTimeMillis() + 5_000
        while (state.data === before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the deadline passes with no new value, this returns the old one, or throws if there
        // was none.
        return state.data!!
    }

    @Test
    fun sdkConfigBecomesTheSlotListAndNoConfigIsAnError() {
        ConfigRepository.instance.adConfig = null
        assertFalse(fetchAndWait().isSuccess)

        ConfigRepository.instance.adConfig = ADConfig(listOf(ADConfig.Position("splash_pos", "native", "splash")))
        val result = fetchAndWait()
        // Each SDK position maps field for field to a slot key value, and the service locator's
        // config is expected to hand back the same list.
        assertEquals(listOf(AdKeyValue("splash_pos", "native", "splash")), result.data?.slots)
        assertEquals(result.data, ServiceLocator.instance.getConfig().getSlotList())
    }
}
