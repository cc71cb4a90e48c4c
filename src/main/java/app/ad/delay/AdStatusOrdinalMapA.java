/*
 * Builds two identical int tables, indexed by AdStatus ordinal, once at class initialization. Both
 * map SHOW_SUCCESS, ERROR and CLOSE to case numbers 1, 2 and 3.
 */
package app.ad.delay;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

// Ordinal lookup tables for switches over AdStatus.
public final class AdStatusOrdinalMapA {
    /**
     * Sized to the number of AdStatus constants; a constant not set in the static block stays 0,
     * which a switch reads as no matching case.
     */
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$;

    static {
        AdStatus status = AdStatus.SHOW_SUCCESS;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status.ordinal()] = 1;
        AdStatus status1 = AdStatus.ERROR;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status1.ordinal()] = 2;
        AdStatus status2 = AdStatus.CLOSE;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status2.ordinal()] = 3;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$ = new int[AdStatus.values().length];
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status1.ordinal()] = 2;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status2.ordinal()] = 3;
    }
}
