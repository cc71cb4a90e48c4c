package app.coroutines

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineBuildersTest {

    @Suppress("UNCHECKED_CAST")
    private fun block(body: suspend CoroutineScope.() -> Unit) = body as (Any?, Any?) -> Any?

    @Test
    fun aLaunchedBlockRunsAndCancellingItsScopeCancelsItsJob() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val running = CompletableDeferred<Unit>()
        // context and start left out (mask 1 | 2), as TalvoZaFlow's compiled launch calls pass them
        val job = CoroutineBuilders.launchDefault(scope, null, null, block {
            running.complete(Unit)
            awaitCancellation()
        }, 3, null)
        running.await()
        CoroutineUtils.cancelScope(scope.coroutineContext, null)
        job.join()
        assertTrue(job.isCancelled)
    }

    @Test
    fun aFutureBoundToASuspendedBlockIsCancelledWithIt() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val future = CompletableFuture<String>()
        val waiting = CompletableDeferred<Unit>()
        val job = CoroutineBuilders.launchCoroutine(scope, Dispatchers.Default, kotlinx.coroutines.CoroutineStart.DEFAULT, block {
            suspendCancellableCoroutine<Unit> { continuation ->
                CoroutineUtils.cancelFuture(continuation, future)
                waiting.complete(Unit)
            }
        })
        waiting.await()
        job.cancel()
        job.join()
        assertTrue(future.isCancelled)
    }
}
