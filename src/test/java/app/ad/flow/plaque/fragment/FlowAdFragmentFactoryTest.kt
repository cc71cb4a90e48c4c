/*
 * Checks that FlowAdFragmentFactory refuses to build a flow page when no ad is ready, throwing
 * AdsException instead of returning a fragment.
 */
package app.ad.flow.plaque.fragment

import ad.config.model.RemoteConfig
import app.nav.state.FlowPathSpec
import com.tz.gg.pipe.AdsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowAdFragmentFactoryTest {

    @Test
    fun flowPlaqueWithNoAdReadyRefusesThePageWithCode211() {
        val slot = RemoteConfig.AdSlot().apply { label = "plaque_slot" }
        val error = assertThrows(AdsException::class.java) {
            FlowAdFragmentFactory().createFragment(FlowPathSpec(slot, "flow"))
        }
        // Code 211 and a message that starts with the slot's label tie the error to the slot the
        // page was asked for.
        assertEquals(211, error.code)
        assertEquals(true, error.message!!.startsWith("plaque_slot"))
    }
}
