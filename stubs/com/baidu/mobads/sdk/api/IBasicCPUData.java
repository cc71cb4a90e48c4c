// Stand-in for the Baidu Mobads SDK's IBasicCPUData: one content item of the CPU (content) feed.
// Not rebuilt: with no Baidu server the SDK delivers no items; only the members the app reads.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

public interface IBasicCPUData {
    String getTitle();

    String getType();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getContentClickUrl();

    boolean isNeedDownloadApp();

    String getBaiduLogoUrl();

    String getBrandName();

    long getHotId();

    String getHotWord();

    String getImage();

    double getScore();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    /** Registers the item's click areas; the SDK reports their state to the callback. */
    void registerViewForInteraction(View anchor, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdStatusChanged(String name, int error);

        void onNotifyPerformance(String status);

        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();
    }
}
