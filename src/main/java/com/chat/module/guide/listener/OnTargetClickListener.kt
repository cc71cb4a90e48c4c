package com.chat.module.guide.listener

import android.view.View

/** Told of a tap on the guide's target; true when it handled the tap (the guide then closes). */
interface OnTargetClickListener {
    fun onClick(view: View): Boolean
}
