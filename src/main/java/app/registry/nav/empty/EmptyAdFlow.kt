/*
 * Handles a flow that has no ad. navigate only refreshes and sets no insets. createFragment runs
 * the empty-flow hook and then always throws AdsException with code 63, so it never returns a
 * fragment.
 */
package app.registry.nav.empty

import androidx.fragment.app.Fragment
import app.codec.ByteStringDecryptor
import app.nav.route.Navigator
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import app.registry.hooks.FlowHooks
import com.tz.gg.pipe.AdsException

class EmptyAdFlow: Navigator {
    override fun navigate(nav: NavState) {
        nav.refresh(true)
    }

    override fun createFragment(pathSpec: FlowPathSpec): Fragment {
        FlowHooks.onEmptyFlow()
        throw AdsException(63, ByteStringDecryptor.decrypt(byteArrayOf(), 66))
    }
}
