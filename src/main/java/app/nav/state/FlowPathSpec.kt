package app.nav.state

import com.tz.gg.appproxy.config.bean.FlowPath
import ad.config.model.RemoteConfig

data class FlowPathSpec(
    var flowSource: RemoteConfig.AdSlot,
    var flowId: String,
    var flowTitle: String = "",
    var enabled: Boolean = false,
) {
    val isEnabled: Boolean get() = enabled

    fun toFlowPath(): FlowPath {
        return FlowPath(flowId, flowSource.label, flowSource.paths.orEmpty(), flowTitle)
    }
}
