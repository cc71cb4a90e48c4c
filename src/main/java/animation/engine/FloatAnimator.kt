/*
 * Animates a bare float with ValueAnimator and reports it as events instead of moving a view. Each
 * frame's value goes through Wallet.instance.formatAmount and is posted as AnimEvent.Named, and
 * start and end are posted as well. Both start methods build a fresh animator and then attach
 * listeners, while pause, resume and cancel act on whichever animator is current.
 */
package animation.engine

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.game.switchmap.Wallet
import app.ui.common.view.animation.engine.AnimEvent
import androidx.lifecycle.LifecycleOwner
import common.state.MutableState

class FloatAnimator(
    owner: LifecycleOwner,
    block: (MutableState<AnimEvent>) -> Unit
) :
    BaseAnimator(owner, block) {
    private var animator: ValueAnimator? = null


    override fun pause() {
        animator?.pause()
    }

    override fun startWithDelay(
        delyMs: Long,
        durationTime: Long,
        interpolator: TimeInterpolator,
        vararg viewAlphas: Float
    ) {
        // The varargs become keyframes, so 0f, 100f over 1000 ms posts values rising from 0 to
        // 100.
        animator = ValueAnimator.ofFloat(*viewAlphas)
        animator?.duration = durationTime
        animator?.interpolator = interpolator
        animator?.startDelay = delyMs
        attachListeners()
        animator?.start()
    }

    override fun cancel() {
        animator?.cancel()
        animator = null
    }

    /**
     * The view argument is not used here; only the values and the duration are applied.
     */
    override fun start(view: View, durationTime: Long, vararg viewAlphas: Float) {
        animator = ValueAnimator.ofFloat(*viewAlphas)
        animator?.duration = durationTime
        attachListeners()
        animator?.start()
    }

    fun attachListeners() {
        animator?.addUpdateListener { valueAnimator: ValueAnimator ->
            val value: Float = valueAnimator.animatedValue as Float
            // This checks the field, not the callback's own animator, so it posts null when no
            // animator is current.
            getEvents().postValue(
                if (animator != null) AnimEvent.Named(
                    Wallet.instance.formatAmount(
                        value
                    )
                ) else null
            )
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                getEvents().postValue(AnimEvent.Start(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                getEvents().postValue(AnimEvent.End(animation))
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    override fun resume() {
        animator?.resume()
    }
}
