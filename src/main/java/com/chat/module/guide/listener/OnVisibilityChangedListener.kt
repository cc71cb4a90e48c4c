package com.chat.module.guide.listener

/** Told when the guide shows and when it goes. */
interface OnVisibilityChangedListener {
    fun onShown()

    fun onDismiss()
}
