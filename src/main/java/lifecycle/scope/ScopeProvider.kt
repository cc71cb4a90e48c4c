package lifecycle.scope

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a page: cancelled when the page is destroyed. */
object ScopeProvider {
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
