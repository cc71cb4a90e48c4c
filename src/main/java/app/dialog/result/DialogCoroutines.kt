package app.dialog.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlin.coroutines.CoroutineContext

/** Shows result dialogs from coroutines. */
object DialogCoroutines {

    /**
     * Shows the request's dialog on the main thread (or in [context]) and hands the code it closes
     * with to [onResult].
     */
    fun launchCoroutine(
        request: ResultRequest,
        context: CoroutineContext?,
        start: CoroutineStart?,
        onResult: (Int) -> Unit
    ): Job = CoroutineScope(context ?: Dispatchers.Main).launch(start = start ?: CoroutineStart.DEFAULT) {
        onResult(request.show().awaitFirst())
    }
}
