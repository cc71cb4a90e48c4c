package com.dn.cxs.step.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.R

/** The content of the lucky-reward guide bubble: a line that points the user at the award. */
class LuckyComponent {
    fun createView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.lucky_guide, null, false)
}
