/*
 * Java entry points to kotlinx-coroutines' launch and withContext. launchDefault fills in left-out
 * arguments from a bit mask, then passes them to launchCoroutine. launchBlock wraps plain code as
 * a coroutine body.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * 协程构建：kotlinx-coroutines 的 launch 与 withContext。
 * 带 mask 的形式是省略参数的调用：mask 的 1 位省略 context（取 EmptyCoroutineContext），2 位省略 start（取 CoroutineStart.DEFAULT）。
 */
public final class BuilderFunctions {

    private BuilderFunctions() {
    }

    /**
     * Returns whatever withContext returns, which may be the suspension marker. In that case the
     * caller's continuation gets the result later.
     */
    public static <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> action, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, action, continuation);
    }

    /**
     * Example: mask 3 replaces both context and start whatever was passed, mask 1 replaces only
     * the context, and mask 0 keeps both.
     */
    @SuppressWarnings("unchecked")
    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return launchCoroutine(scope, context, start, block);
    }

    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    /** launch whose block is plain code (the Kotlin callers' `launch(scope) { … }`): it runs inside the coroutine. */
    public static Job launchBlock(CoroutineScope scope, CoroutineContext context, Function0<Unit> block) {
        // The lambda ignores its scope and continuation and returns block's result, so the block
        // runs in one go and never suspends.
        return launchCoroutine(scope, context, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> block.invoke());
    }
}
