/*
 * Drives a float property of a View through ObjectAnimator and relays its progress as AnimEvent
 * values. One shared listener posts Start, End, Cancel and Repeat to the event state, and posts
 * null whenever animator has been cleared. start builds the animator and attaches that listener,
 * and cancel clears both fields.
 */
package animation.engine

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.codec.StringDecoder
import app.ui.common.view.animation.engine.AnimEvent
import androidx.lifecycle.LifecycleOwner
import common.state.MutableState

class PropertyAnimator(
    owner: LifecycleOwner,
    block: (MutableState<AnimEvent>) -> Unit
) : BaseAnimator(owner, block) {
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            getEvents().postValue(if (animator != null) AnimEvent.Start(animation) else null)
        }

        override fun onAnimationEnd(animation: Animator) {
            // The listener detaches itself once a run finishes, so the finished animator no longer
            // holds it.
            animator?.removeListener(this)
            getEvents().postValue(if (animator != null) AnimEvent.End(animation) else null)
        }

        override fun onAnimationCancel(animation: Animator) {
            getEvents().postValue(if (animator != null) AnimEvent.Cancel() else null)
        }

        override fun onAnimationRepeat(animation: Animator) {
            getEvents().postValue(if (animator != null) AnimEvent.Repeat() else null)
        }
    }
    private var animator: ObjectAnimator? = null
    override fun startWithDelay(
        delyMs: Long,
        durationTime: Long,
        interpolator: TimeInterpolator,
        vararg viewAlphas: Float
    ) {

    }

    override fun pause() {
        animator?.pause()
    }

    override fun cancel() {
        animator?.cancel()
        listener = null
        animator = null
    }


    override fun start(view: View, durationTime: Long, vararg viewAlphas: Float) {
        // The property name comes from StringDecoder, and viewAlphas are its keyframes; for
        // example, 0f, 1f moves it from 0 to 1 over durationTime.
        animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 11), *viewAlphas)
        animator?.addListener(listener)
        // The interpolator is fixed here, so callers cannot choose one through start.
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = durationTime
        animator?.start()
    }

    override fun resume() {
        animator?.resume()
    }
}
