/*
 * Routes an ad flow through ARouter. navigate sets the same inset on all four edges from
 * AppConfig2 and then refreshes. createFragment turns the spec into a FlowPath, broadcasts two
 * events with its param and logs its flowKey. It then builds the fragment at a route path, passing
 * the FlowPath and whether the flow source is loaded.
 */
package app.registry.nav.adflow

import androidx.fragment.app.Fragment
import app.base.ui.AppConfig2
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.nav.entry.FlowRouteSpec
import app.nav.route.Navigator
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import app.text.TextTable
import com.alibaba.android.arouter.launcher.ARouter

class ArouterAdFlow: Navigator {
    override fun navigate(nav: NavState) {
        AppConfig2.also {
            nav.setRange(it.inset, it.inset, it.inset, it.inset)
        }
        nav.refresh(true)
    }

    override fun createFragment(pathSpec: FlowPathSpec): Fragment {
        val flowPath = pathSpec.toFlowPath()
        // Both events are sent before the fragment is built, so they fire even if the build
        // throws.
        LogDispatcher.broadcast(TextTable.routeEventKey, flowPath.param)
        FlowRouteSpec.getFlowSpec().info(TextTable.routeTag + StringDecoder.decodeString(byteArrayOf(),179) + flowPath.flowKey + "]")
        LogDispatcher.broadcast(TextTable.pathEvent, flowPath.param)
        val isLoad = pathSpec.flowSource.isLoaded
        // If navigation() returns null or something that is not a Fragment, the safe cast fails
        // and a NullPointerException is thrown.
        return ARouter.getInstance().build(StringDecoder.decodeString(byteArrayOf(), 232)).withSerializable(NavState.keys.getPathKey(), flowPath)
            .withBoolean(ByteStringDecryptor.decrypt(byteArrayOf(), 102), isLoad)
            .navigation() as? Fragment ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 193))
    }

}
