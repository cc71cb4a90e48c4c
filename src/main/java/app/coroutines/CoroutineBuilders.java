package app.coroutines;

import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {

    public static final <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> action, Continuation<? super T> continuation) {
        return BuilderFunctions.withContext(context, action, continuation);
    }

    public static Job launchDefault(CoroutineScope context, CoroutineContext coroutineScope, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuilderFunctions.launchDefault(context, coroutineScope, start, block, mask, marker);
    }

    public static final Job launchCoroutine(CoroutineScope context, CoroutineContext coroutineScope, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuilderFunctions.launchCoroutine(context, coroutineScope, start, block);
    }

    /** launch(scope) { … } as Kotlin callers write it: the block runs in a coroutine of the scope. */
    public static Job launchDefault(CoroutineScope context, Function0<Unit> block) {
        return BuilderFunctions.launchBlock(context, EmptyCoroutineContext.INSTANCE, block);
    }

    public static Job launchCoroutine(CoroutineScope context, Function0<Unit> block) {
        return BuilderFunctions.launchBlock(context, EmptyCoroutineContext.INSTANCE, block);
    }

    public static Job launchCoroutine(CoroutineScope context, CoroutineContext coroutineScope, Function0<Unit> block) {
        return BuilderFunctions.launchBlock(context, coroutineScope, block);
    }
}
