package app.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class CoroutineUtils {
    public static final void cancelScope(CoroutineContext scope, CancellationException cause) {
        JobFunctions.cancelScope(scope, cause);
    }

    public static final DisposableHandle bindJob(Job deferred, DisposableHandle job) {
        return JobFunctions.bindJob(deferred, job);
    }

    public static CompletableJob bindJobDefault(Job deferred, int mask, Object marker) {
        return JobFunctions.bindJobDefault(deferred, mask, marker);
    }

    public static final CompletableJob createHandle(Job deferred) {
        return JobFunctions.createHandle(deferred);
    }

    public static final void flushScope(CoroutineContext scope) {
        JobFunctions.flushScope(scope);
    }

    public static final void cancelFuture(CancellableContinuation<?> continuation, Future<?> future) {
        FutureFunctions.cancelFuture(continuation, future);
    }

    public static final void joinJob(Job deferred) {
        JobFunctions.joinJob(deferred);
    }

    public static void cancelScopeDefault(CoroutineContext scope, CancellationException cause, int mask, Object marker) {
        JobFunctions.cancelScopeDefault(scope, cause, mask, marker);
    }

    /** Job(): a new job with no parent. */
    public static CompletableJob bindJob() {
        return JobFunctions.createHandle(null);
    }
}
