/*
 * Checks that ProfileFragmentSetup builds a BatteryChargeFragment for the profile flow. It also
 * checks that navigate leaves the NavState selected and visible with loaded reset to false.
 */
package app.ui.fragment.setup

import ad.config.model.RemoteConfig
import androidx.fragment.app.Fragment
import app.battery.charge.ui.BatteryChargeFragment
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentSetupTest {

    @Test
    fun theProfileSlotShowsTheChargingPageSelectedAndVisible() {
        val setup = ProfileFragmentSetup()
        val page = setup.createFragment(FlowPathSpec(RemoteConfig.AdSlot(), "profile"))
        assertTrue(page is BatteryChargeFragment)
        val state = NavState("", "", Fragment())
        // Starting from loaded = true shows that navigate actively clears the flag.
        state.loaded = true
        setup.navigate(state)
        assertEquals(listOf(true, false, true), listOf(state.selected, state.loaded, state.visible))
    }
}
