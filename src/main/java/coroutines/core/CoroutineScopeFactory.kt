package coroutines.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Makes the coroutine scope of a context (kotlinx's CoroutineScope(context)). */
object CoroutineScopeFactory {
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
