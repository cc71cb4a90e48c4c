// Stand-in for the Baidu Mobads SDK's CPUAdRequest: the content request its builder makes. With no Baidu
// server (see NativeCPUManager) nothing reads the parameters, so the builder only hands itself back.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {

    public static class Builder {

        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public Builder setListScene(int scene) {
            return this;
        }

        public Builder setKeyWords(String keywords) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
