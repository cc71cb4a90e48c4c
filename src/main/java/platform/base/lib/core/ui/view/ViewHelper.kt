/*
 * Destroys the WebViews under a group, searching nested groups depth-first.
 */
package platform.base.lib.core.ui.view

import android.view.ViewGroup
import android.webkit.WebView

/** 广告容器的视图工具 */
object ViewHelper {

    /** 释放容器中的广告视图：其中的 WebView 销毁 */
    fun release(group: ViewGroup) {
        // WebView is itself a ViewGroup, so its case comes first; destroyed views stay attached to
        // their parents.
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is WebView -> child.destroy()
                is ViewGroup -> release(child)
            }
        }
    }
}
