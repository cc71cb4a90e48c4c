package com.chat.module.guide.listener

import android.view.View

/** Told of a swipe that starts on the guide's target; true when it handled it (the guide then closes). */
interface OnSlideListener {
    fun onSlide(view: View, z: Boolean): Boolean
}
