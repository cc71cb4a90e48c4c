package com.mc.cpyr.rgp.model.utils

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Counts numbers up or down in text views; the running animations end with [owner]. */
class ValueAnimManager(owner: LifecycleOwner) : DefaultLifecycleObserver {

    private val running = mutableListOf<ValueAnimator>()

    init {
        owner.lifecycle.addObserver(this)
    }

    /** Shows the numbers from [start] to [end] in [view] over [duration] ms. */
    fun startNumberAnim(view: TextView, start: Int, end: Int, duration: Long) {
        val animator = ValueAnimator.ofInt(start, end).setDuration(duration)
        animator.addUpdateListener { view.text = (it.animatedValue as Int).toString() }
        running.add(animator)
        animator.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        running.forEach { it.cancel() }
        running.clear()
    }
}
