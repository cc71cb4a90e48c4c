// Stand-in for the ByteDance DP (content) SDK's IDPNewsListener: the news widget's event callbacks,
// each a no-op the app may override. No content is shown here (init fails), so none is called.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPNewsItemClick(Map<String, Object> map) {
    }

    public void onDPNewsDetailEnter(Map<String, Object> map) {
    }

    public void onDPNewsDetailExit(Map<String, Object> map) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }
}
