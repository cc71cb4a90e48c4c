// Stand-in for the VIMedia ad SDK's ADManager. Not rebuilt: it answers as the SDK does when no ad
// fills. A load reports a failed result (and no ad) to its listener on the main thread; nothing is
// ever ready.
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;
import app.sdk.ad.error.AdListener;

public class ADManager {
    private static final ADManager INSTANCE = new ADManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Object paramCallback;

    public static ADManager getInstance() { return INSTANCE; }

    public void setADParamCallback(Object callback) { paramCallback = callback; }

    /** Loads an ad for the position: no ad fills, so the listener hears a failed result. */
    public void loadAD(String positionName, o00OOO0 listener) {
        main.post(() -> listener.OOOO0O0(null, ADDefine.ADResult.FAIL, new AdListener(positionName, "no fill")));
    }

    public boolean isADReady(String positionName) { return false; }

    public ADParam getReadyADParam(String positionName) { return null; }

    /** The native material of a loaded ad; none, as no ad fills. */
    public com.vimedia.ad.nat.NativeData getNativeData(ADParam param) { return null; }

    /** Load listener of a position: status change, load result, show, close. */
    public interface o00OOO0 {
        void o000Oooo(ADParam param, int status);
        void OOOO0O0(ADParam param, ADDefine.ADResult result, AdListener error);
        void o00OOO0(ADParam param);
        void oooOOoOo(ADParam param);
    }
}
