/*
 * Routes an ad flow to an AdFragment. navigate sets one inset from AppConfig2 on all edges and
 * refreshes. createFragment broadcasts an event with the path's param. It then creates an
 * AdFragment for TextTable.adSlot, with a PathStatusListener bound to that FlowPath. The listener
 * turns show, click and close statuses into matching broadcasts, so each event carries the param
 * of the path that opened it.
 */
package app.registry.nav.adflow

import androidx.fragment.app.Fragment
import app.base.ui.AppConfig2
import app.bootstrap.LogDispatcher
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.nav.entry.FlowRouteSpec
import app.nav.route.Navigator
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import app.text.TextTable
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class PathAdFlow : Navigator {
    companion object{
        init {
            // Loads the text table when the companion is first used, before TextTable keys are
            // read.
            TextTable.initTable()
        }
    }
    override fun navigate(nav: NavState) {
        AppConfig2.also {
            nav.setRange(it.inset, it.inset, it.inset, it.inset)
        }
        nav.refresh(true)

    }
    override fun createFragment(pathSpec: FlowPathSpec): Fragment {
        val flowPath = pathSpec.toFlowPath()
        LogDispatcher.broadcast(TextTable.eventKey, flowPath.param)
        return AdFragment.newInstance(TextTable.adSlot, PathStatusListener(flowPath))
    }
    class PathStatusListener(private val flowPath: FlowPath) : AdCallback<AdStatus> {
        override fun accept(status: AdStatus?) {
            FlowRouteSpec.buildFlowSpec().log(StringDecoder.decodeString(byteArrayOf(),3) + status)
            // A null status or any other status is only logged.
            when(status) {
                AdStatus.SHOW_SUCCESS -> LogDispatcher.broadcast(
                    TextTable.showSuccessKey,
                    flowPath.param
                )
                AdStatus.CLICK -> LogDispatcher.broadcast(TextTable.clickKey, flowPath.param)
                AdStatus.CLOSE -> LogDispatcher.broadcast(TextTable.closeKey, flowPath.param)
                else -> {}
            }
        }

    }
}
