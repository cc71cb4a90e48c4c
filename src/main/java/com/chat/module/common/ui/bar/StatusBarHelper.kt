package com.chat.module.common.ui.bar

import android.app.Activity

/** Status-bar helpers of the chat pages. */
object StatusBarHelper {

    /** Dark status-bar icons on a light bar when [light], light icons otherwise. */
    fun setLightMode(activity: Activity, light: Boolean) =
        com.app.core.common.device.statusbar.StatusBarHelper.setStatusBarLightMode(activity, light)
}
