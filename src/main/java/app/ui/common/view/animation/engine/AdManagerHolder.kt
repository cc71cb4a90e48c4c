/*
 * Drives one ObjectAnimator on a float property of a view and reports its lifecycle as AnimEvent
 * values through the events state inherited from BaseAnimator. start builds and runs a new
 * animator, while pause, resume and cancel act on whichever animator is current. A shared listener
 * turns each callback into an event. Once cancel has cleared the field, callbacks that arrive
 * later post null instead of an event.
 */
package app.ui.common.view.animation.engine

import animation.engine.BaseAnimator
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.codec.ByteStringDecryptor
import common.state.MutableState
import androidx.lifecycle.LifecycleOwner

class AdManagerHolder(callback: LifecycleOwner, block: (MutableState<AnimEvent>) -> Unit) : BaseAnimator(callback, block) {
    private var animator: ObjectAnimator? = null
    /**
     * Created once and reused by every start. Each callback checks the animator field rather than
     * its argument, so it posts null once cancel has cleared that field.
     */
    private var listener: Animator.AnimatorListener? =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                getEvents().postValue(
                    if (this@AdManagerHolder.animator != null) AnimEvent.Start(animator) else null,
                )
            }

            override fun onAnimationEnd(animator: Animator) {
                this@AdManagerHolder.animator?.removeListener(this)
                getEvents().postValue(
                    if (this@AdManagerHolder.animator != null) AnimEvent.End(animator) else null,
                )
            }

            override fun onAnimationCancel(animator: Animator) {
                getEvents().postValue(
                    if (this@AdManagerHolder.animator != null) AnimEvent.Cancel() else null,
                )
            }

            override fun onAnimationRepeat(animator: Animator) {
                getEvents().postValue(
                    if (this@AdManagerHolder.animator != null) AnimEvent.Repeat() else null,
                )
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
        animator?.pause()
    }

    override fun cancel() {
        // Cancelling before the field is cleared lets the Cancel and End callbacks still see a
        // non-null animator, so they post real events.
        animator?.cancel()
        animator?.removeListener(listener)
        animator = null
    }

    override fun start(
        view: View,
        duration: Long,
        vararg durations: Float,
    ) {
        // The values in durations are the values the property moves through, not times. The
        // property name comes from ByteStringDecryptor.
        animator = ObjectAnimator.ofFloat(view, ByteStringDecryptor.decryptString(byteArrayOf(), 108), *durations)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    override fun resume() {
        animator?.resume()
    }
}
