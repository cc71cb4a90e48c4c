package com.app.core.common.device.statusbar

import android.app.Activity
import android.view.View

/** Status-bar helpers. */
object StatusBarHelper {

    /** Dark status-bar icons on a light bar when [light], light icons otherwise. */
    fun setStatusBarLightMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
