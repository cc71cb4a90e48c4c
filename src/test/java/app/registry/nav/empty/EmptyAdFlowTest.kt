/*
 * Checks EmptyAdFlow: navigating sets the state's refreshing flag, and asking it for a fragment
 * throws an AdsException with code 63 instead of returning a page.
 */
package app.registry.nav.empty

import androidx.fragment.app.Fragment
import ad.config.model.RemoteConfig
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import com.tz.gg.pipe.AdsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmptyAdFlowTest {

    @Test
    fun theEmptyFlowRefreshesItsPageAndMakesNone() {
        val flow = EmptyAdFlow()
        val state = NavState("", "", Fragment())
        flow.navigate(state)
        assertTrue(state.refreshing)
        try {
            flow.createFragment(FlowPathSpec(RemoteConfig.AdSlot(), "flow"))
            // fail() is reached only if createFragment returned normally, which would mean no
            // exception was thrown.
            fail()
        } catch (e: AdsException) {
            assertEquals(63, e.code)
        }
    }
}
