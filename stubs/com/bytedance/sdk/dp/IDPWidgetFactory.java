// Stand-in for the ByteDance DP (content) SDK's IDPWidgetFactory. The SDK never starts here (its init
// fails), and a factory of an SDK that has not started builds no widget: each call answers null.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);
}
