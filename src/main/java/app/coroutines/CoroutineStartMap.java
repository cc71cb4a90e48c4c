package app.coroutines;

import kotlinx.coroutines.CoroutineStart;

public final class CoroutineStartMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$CoroutineStart = new int[CoroutineStart.values().length];
    public static final int[] $SwitchMap$kotlinx$coroutines$CoroutineStart$;

    static {
        CoroutineStart defaultStart = CoroutineStart.DEFAULT;
        $SwitchMap$kotlinx$coroutines$CoroutineStart[defaultStart.ordinal()] = 1;
        CoroutineStart atomicStart = CoroutineStart.ATOMIC;
        $SwitchMap$kotlinx$coroutines$CoroutineStart[atomicStart.ordinal()] = 2;
        CoroutineStart undispatchedStart = CoroutineStart.UNDISPATCHED;
        $SwitchMap$kotlinx$coroutines$CoroutineStart[undispatchedStart.ordinal()] = 3;
        CoroutineStart lazyStart = CoroutineStart.LAZY;
        $SwitchMap$kotlinx$coroutines$CoroutineStart[lazyStart.ordinal()] = 4;
        $SwitchMap$kotlinx$coroutines$CoroutineStart$ = new int[CoroutineStart.values().length];
        $SwitchMap$kotlinx$coroutines$CoroutineStart$[defaultStart.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$CoroutineStart$[atomicStart.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$CoroutineStart$[undispatchedStart.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$CoroutineStart$[lazyStart.ordinal()] = 4;
    }
}
