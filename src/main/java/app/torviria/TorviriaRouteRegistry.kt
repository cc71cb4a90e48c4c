/*
 * Gives the base callback a fixed map from six string keys to navigator modules.
 */
package app.torviria

import app.base.BaseAppCallback
import app.nav.route.Navigator
import app.torviria.modules.DplinkGroupModule
import app.torviria.modules.DplinkRandomModule
import app.torviria.modules.DplinkTargetModule
import app.torviria.modules.DplinkVideoModule
import app.torviria.modules.RandomModule
import app.torviria.modules.TargetModule

class TorviriaRouteRegistry : BaseAppCallback() {

    /**
     * Each call builds fresh module instances. The keys must stay distinct, because mapOf keeps
     * only the last value for a repeated key.
     */
    override fun getModules(): Map<String, Navigator> = mapOf(
        "torviria_random"        to RandomModule(),
        "torviria_target"        to TargetModule(),
        "torviria_dplink_video"  to DplinkVideoModule(),
        "torviria_dplink_group"  to DplinkGroupModule(),
        "torviria_dplink_random" to DplinkRandomModule(),
        "torviria_dplink_target" to DplinkTargetModule(),
    )
}
