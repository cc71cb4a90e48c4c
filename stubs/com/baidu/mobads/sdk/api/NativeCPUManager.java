// Stand-in for the Baidu Mobads SDK's NativeCPUManager: only the listener types the app implements.
// Not rebuilt: with no Baidu server no content loads, so nothing calls a listener back here.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> info, DataPostBackListener listener);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    public interface DataPostBackListener {
    }
}
