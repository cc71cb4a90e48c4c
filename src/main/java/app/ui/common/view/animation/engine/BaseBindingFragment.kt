/*
 * Runs two ObjectAnimators together on the same view inside one AnimatorSet and reports the set's
 * lifecycle as AnimEvent values through the events state from BaseAnimator. The constructor sets
 * an 800 ms delay and builds the listener. start replaces the set and attaches that listener,
 * while pause, resume and cancel act on the current set. After cancel clears the set, listener
 * callbacks post null.
 */
package app.ui.common.view.animation.engine

import animation.engine.BaseAnimator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import common.state.MutableState
import androidx.lifecycle.LifecycleOwner

class BaseBindingFragment(callback: LifecycleOwner, block: (MutableState<AnimEvent>) -> Unit) : BaseAnimator(callback, block) {
    private var animatorSet: AnimatorSet? = null
    /**
     * Assigned once in init and reused by every set that start creates. Each callback checks the
     * animatorSet field, not its argument, to choose between an event and null.
     */
    private var listener: android.animation.Animator.AnimatorListener? = null

    init {
        setDelay(800L)
        listener =
            object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {
                    getEvents().postValue(
                        if (animatorSet != null) AnimEvent.Start(animator) else null,
                    )
                }

                override fun onAnimationEnd(animator: android.animation.Animator) {
                    getEvents().postValue(
                        if (animatorSet != null) AnimEvent.End(animator) else null,
                    )
                }

                override fun onAnimationCancel(animator: android.animation.Animator) {
                    getEvents().postValue(
                        if (animatorSet != null) AnimEvent.Cancel() else null,
                    )
                }

                override fun onAnimationRepeat(animator: android.animation.Animator) {
                    getEvents().postValue(
                        if (animatorSet != null) AnimEvent.Repeat() else null,
                    )
                }
            }
    }

    override fun startWithDelay(
        delay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg durations: Float,
    ) {
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun cancel() {
        // Cancelling while the field is still set lets the Cancel and End callbacks post real
        // events before the set is dropped.
        animatorSet?.cancel()
        animatorSet?.removeListener(listener)
        animatorSet = null
    }

    override fun start(
        view: View,
        duration: Long,
        vararg durations: Float,
    ) {
        animatorSet = AnimatorSet()
        // Both animators use the same durations values as the values they animate through, each
        // for its own property name from the decoders.
        val firstAnimator = ObjectAnimator.ofFloat(view, ByteStringDecryptor.decryptString(byteArrayOf(), 82), *durations)
        val secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 25), *durations)

        animatorSet?.addListener(listener)
        // The set's duration and interpolator are applied to both child animators and replace
        // their own.
        animatorSet?.duration = duration
        // A repeat count of -1 makes each child animator restart from its first value
        // indefinitely.
        firstAnimator?.repeatCount = -1
        firstAnimator?.repeatMode = ObjectAnimator.RESTART
        secondAnimator?.repeatCount = -1
        secondAnimator?.repeatMode = ObjectAnimator.RESTART
        animatorSet?.interpolator = DecelerateInterpolator()
        animatorSet?.play(firstAnimator)?.with(secondAnimator)
        animatorSet?.start()
    }

    override fun resume() {
        animatorSet?.resume()
    }
}
