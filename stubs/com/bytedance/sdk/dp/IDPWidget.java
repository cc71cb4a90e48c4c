// Stand-in for the ByteDance DP (content) SDK's IDPWidget: a content widget, shown as a Fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
