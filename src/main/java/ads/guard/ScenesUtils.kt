/*
 * Maps each ScenesEnum value to its SceneAction, and runs every action in enum declaration order
 * whenever reportScenes is called.
 */
package ads.guard

import app.connectivity.monitor.SceneAction
import com.tz.scenes.impl.common.ScenesEnum
import com.tz.scenes.impl.manager.event.TaEvent

/** Dispatches the scenes: each scene's action runs. */
object ScenesUtils {

    /**
     * This when is an expression over an enum, so it must be exhaustive. Adding a ScenesEnum
     * constant without a branch here fails to compile.
     */
    private fun actionOf(scene: ScenesEnum): SceneAction = when (scene) {
        ScenesEnum.TA -> TaEvent
    }

    fun reportScenes() {
        ScenesEnum.values().forEach { actionOf(it).execute() }
    }
}
