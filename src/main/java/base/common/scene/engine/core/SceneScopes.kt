package base.common.scene.engine.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The coroutine scope scene checks run in: off the main thread, one failure not cancelling the rest. */
object SceneScopes {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun scope(): CoroutineScope = scope
}
