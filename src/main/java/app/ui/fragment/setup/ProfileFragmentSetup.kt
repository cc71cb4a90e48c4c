/*
 * Navigator for one destination: navigate sets the given NavState to selected, visible and loaded
 * false, and createFragment builds a BatteryChargeFragment.
 */
package app.ui.fragment.setup

import androidx.fragment.app.Fragment
import app.nav.route.Navigator
import app.battery.charge.ui.BatteryChargeFragment
import app.nav.state.FlowPathSpec
import app.nav.state.NavState

class ProfileFragmentSetup() : Navigator {

    /**
     * These are the same three flag values the other setup navigators assign, so the resulting
     * NavState is the same for each.
     */
    override fun navigate(parameter: NavState) {
        parameter.selected = true
        parameter.loaded = false
        parameter.visible = true
    }

    override fun createFragment(parameter: FlowPathSpec): Fragment {
        return BatteryChargeFragment.newInstance()
    }
}
