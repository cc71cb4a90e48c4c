/*
 * Plays a progress animation for a pair of numbers. The difference between the second and first
 * value is animated toward the second value as text. The progress view is made visible and
 * started, then hidden again when its animation ends or is cancelled.
 */
package com.mc.cpyr.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.launch

class ProgressRangeHandler(
    private val fragment: HomeFragment
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(pair: Pair<Int, Int>) {
        updateRange(pair);
    }

    fun updateRange(pair: Pair<Int, Int>) {
        // For example, the pair (30, 100) gives a range of 70 and an end of 100.
        val range = pair.second - pair.first
        val end = pair.second;
        fragment.uiScope().launch {
            // whenStarted runs this block only while the fragment is at least STARTED and suspends
            // it when the fragment drops below that state.
            fragment.whenStarted {
                fragment.getBindingOf().progressView.visibility = View.VISIBLE
                fragment.animateTextValueOf(range, end)
                // Both callbacks hide the view, so it disappears whether the animation finishes or
                // is stopped.
                fragment.getBindingOf().progressView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        fragment.getBindingOf().progressView.visibility = View.GONE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        fragment.getBindingOf().progressView.visibility = View.GONE
                    }
                })
                // The animation starts only after the listener is attached, so its end or cancel
                // callback is not missed.
                fragment.getBindingOf().progressView.start()
            }
        }
    }
}
