package com.chat.module.common.util

import android.content.res.Resources

/** Screen-size helpers of the chat pages. */
object DisplayUtils {

    /** [dp] in pixels of this screen. */
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
