package app.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import runtime.tasks.AdEventChannel;

public final class CoroutineUtils {
    public static final void cancelScope(AdEventChannel scope, CancellationException cause) {
        JobFunctions.cancelScope(scope, cause);
    }

    public static final CompletionHandle bindJob(AdConfigState deferred, CompletionHandle job) {
        return JobFunctions.bindJob(deferred, job);
    }

    public static DisposeHandle bindJobDefault(AdConfigState deferred, int mask, Object marker) {
        return JobFunctions.bindJobDefault(deferred, mask, marker);
    }

    public static final DisposeHandle createHandle(AdConfigState deferred) {
        return JobFunctions.createHandle(deferred);
    }

    public static final void flushScope(AdEventChannel scope) {
        JobFunctions.flushScope(scope);
    }

    public static final void cancelFuture(ListUtils<?> continuation, Future<?> future) {
        FutureFunctions.cancelFuture(continuation, future);
    }

    public static final void joinJob(AdConfigState deferred) {
        JobFunctions.joinJob(deferred);
    }

    public static void cancelScopeDefault(AdEventChannel scope, CancellationException cause, int mask, Object marker) {
        JobFunctions.cancelScopeDefault(scope, cause, mask, marker);
    }
}
