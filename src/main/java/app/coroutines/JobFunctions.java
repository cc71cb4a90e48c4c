/*
 * Gives Java callers static entry points onto kotlinx-coroutines Job helpers, and the class keeps
 * no state. Each method forwards straight to a single JobKt call. The two Default variants first
 * clear the argument that mask bit 1 stands for and then delegate, so mask 1 means cancelling with
 * a null cause or creating a job with no parent. The marker argument is never read.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * 协程 Job 的操作（kotlinx-coroutines 的 JobKt）：取消上下文中的 Job、Job 完成时释放句柄、
 * 建立子 Job、确认仍在活动（已取消则抛出其 CancellationException）。
 * 带 mask 的形式是省略参数的调用：mask 的 1 位省略第一个参数（cause 取 null，parent 取 null）。
 */
public final class JobFunctions {

    private JobFunctions() {
    }

    public static void cancelScope(CoroutineContext scope, CancellationException cause) {
        JobKt.cancel(scope, cause);
    }

    public static void cancelScopeDefault(CoroutineContext scope, CancellationException cause, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cause = null;
        }
        cancelScope(scope, cause);
    }

    /**
     * The returned handle can itself be disposed to drop the link, so job is then no longer
     * disposed when deferred completes.
     */
    public static DisposableHandle bindJob(Job deferred, DisposableHandle job) {
        return JobKt.disposeOnCompletion(deferred, job);
    }

    public static CompletableJob bindJobDefault(Job deferred, int mask, Object marker) {
        if ((mask & 1) != 0) {
            deferred = null;
        }
        return createHandle(deferred);
    }

    public static CompletableJob createHandle(Job deferred) {
        return JobKt.Job(deferred);
    }

    public static void flushScope(CoroutineContext scope) {
        JobKt.ensureActive(scope);
    }

    public static void joinJob(Job deferred) {
        JobKt.ensureActive(deferred);
    }
}
