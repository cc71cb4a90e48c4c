package o00OOooo.o0oooo0

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

/** Runs a block while its owner is at least started (androidx's whenStarted), under the name the callers use. */
object oo0o0O {
    suspend fun <T> o000Oooo(owner: LifecycleOwner, block: suspend CoroutineScope.() -> T): T = owner.whenStarted(block)
}
