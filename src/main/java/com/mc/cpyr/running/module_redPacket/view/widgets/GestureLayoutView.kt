package com.mc.cpyr.running.module_redPacket.view.widgets

import android.content.Context
import android.widget.FrameLayout

/** The red-packet pages' gesture layout; its touch modes. */
class GestureLayoutView(context: Context) : FrameLayout(context) {

    /** How the hosted page is being touched. */
    enum class TouchMode {
        SCROLL,
    }
}
