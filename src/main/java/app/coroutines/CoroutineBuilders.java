package app.coroutines;

import kotlinx.coroutines.CoroutineStart;

import runtime.Unit;
import runtime.platform.functions.TwoArgFunction;
import runtime.tasks.AdEventChannel;
import runtime.tasks.Continuation;

public final class CoroutineBuilders {

    public static final <T> Object withContext(AdEventChannel context, TwoArgFunction<? super CoroutineScopeHolder, ? super Continuation<? super T>, ? extends Object> action, Continuation<? super T> continuation) {
        return BuilderFunctions.withContext(context, action, continuation);
    }

    public static AdConfigState launchDefault(CoroutineScopeHolder context, AdEventChannel coroutineScope, CoroutineStart start, TwoArgFunction block, int mask, Object marker) {
        return BuilderFunctions.launchDefault(context, coroutineScope, start, block, mask, marker);
    }

    public static final AdConfigState launchCoroutine(CoroutineScopeHolder context, AdEventChannel coroutineScope, CoroutineStart start, TwoArgFunction<? super CoroutineScopeHolder, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuilderFunctions.launchCoroutine(context, coroutineScope, start, block);
    }
}
