// Stand-in for the ByteDance DP (content) SDK's DPSdk. Not rebuilt: no content server is reached,
// so init fails, and the config's init listener hears so on the main thread.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {
    private DPSdk() {}

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return null;
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return null;
        }
    };

    /** The widget factory; the SDK never starts here, so it builds no widget. */
    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
        DPSdkConfig.InitListener listener = config.getInitListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitComplete(false));
        }
    }
}
