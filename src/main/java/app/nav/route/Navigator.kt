package app.nav.route

import androidx.fragment.app.Fragment
import app.nav.state.FlowPathSpec
import app.nav.state.NavState

interface Navigator {
    /** Create the Fragment for a flow */
    fun createFragment(spec: FlowPathSpec): Fragment?

    fun navigate(state: NavState)
}
