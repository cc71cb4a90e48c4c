package app.torviria.modules

import android.net.Uri
import androidx.fragment.app.Fragment
import app.nav.route.Navigator
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A module of TorviriaRouteRegistry: a flow whose page is the one ARouter routes for its slot's
 * deeplink (the slot's `deeplink`, a route path or a URI whose path is one), or none.
 * Nothing in the tree tells the six modules apart, so they share this.
 */
abstract class RouteModule : Navigator {

    override fun navigate(state: NavState) {
        state.refresh(true)
    }

    override fun createFragment(spec: FlowPathSpec): Fragment? {
        val deeplink = spec.flowSource.deeplink
        if (deeplink.isNullOrEmpty()) return null
        return ARouter.getInstance().build(Uri.parse(deeplink)).navigation() as? Fragment
    }
}
