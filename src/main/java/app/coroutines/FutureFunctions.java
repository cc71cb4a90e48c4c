/*
 * A single static bridge for Java callers between a Future and a pending suspend continuation.
 */
package app.coroutines;

import java.util.concurrent.Future;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.JobKt;

/** 协程取消时一并取消 Future（kotlinx-coroutines 的 cancelFutureOnCancellation）。 */
public final class FutureFunctions {

    private FutureFunctions() {
    }

    /**
     * Call while the continuation is still pending, so that its cancellation reaches the Future.
     */
    public static void cancelFuture(CancellableContinuation<?> continuation, Future<?> future) {
        JobKt.cancelFutureOnCancellation(continuation, future);
    }
}
