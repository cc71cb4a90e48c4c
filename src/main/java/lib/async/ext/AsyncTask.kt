package lib.async.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A value being worked out in a scope. */
class AsyncTask<T>(val scope: CoroutineScope, val deferred: Deferred<T>)

/** Hands the value to [block] on the main thread once it is there; a failed task calls nothing. */
fun <T> AsyncTask<T>.launch(block: (T) -> Unit): Job = scope.launch(Dispatchers.Main) {
    runCatching { deferred.await() }.onSuccess(block)
}
