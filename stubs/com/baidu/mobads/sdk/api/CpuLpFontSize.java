// Stand-in for the Baidu Mobads SDK's CpuLpFontSize: the font sizes of the content landing page.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR, LARGE, EXTRA_LARGE
}
