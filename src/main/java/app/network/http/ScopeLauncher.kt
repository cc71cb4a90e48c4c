/*
 * Starts a coroutine in GlobalScope on the main dispatcher and returns its Job so the caller can
 * cancel or join it. Any Throwable from the block is printed and not rethrown, and the block's
 * result is discarded.
 */
package app.network.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ScopeLauncher {
    fun <T> launch(block: suspend () -> T): Job {
        val job = GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return job
    }
}
