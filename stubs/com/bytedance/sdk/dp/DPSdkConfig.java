// Stand-in for the ByteDance DP SDK's DPSdkConfig: the init options and the init listener.
package com.bytedance.sdk.dp;

/**
 * Only the init listener is read back, by DPSdk.init; debug and needInitAppLog are stored but
 * change nothing here.
 */
public final class DPSdkConfig {
    private final boolean debug;
    private final boolean needInitAppLog;
    private final InitListener initListener;

    private DPSdkConfig(Builder builder) {
        debug = builder.debug;
        needInitAppLog = builder.needInitAppLog;
        initListener = builder.initListener;
    }

    InitListener getInitListener() { return initListener; }

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public static final class Builder {
        private boolean debug;
        private boolean needInitAppLog;
        private InitListener initListener;

        public Builder debug(boolean debug) { this.debug = debug; return this; }

        public Builder needInitAppLog(boolean need) { this.needInitAppLog = need; return this; }

        public Builder initListener(InitListener listener) { this.initListener = listener; return this; }

        public DPSdkConfig build() { return new DPSdkConfig(this); }
    }
}
