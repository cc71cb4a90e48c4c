package animation.engine

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.game.switchmap.Wallet
import common.state.AdRequestParams
import common.state.MutableState

class FloatAnimator(
    owner: AdRequestParams,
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

    override fun start(view: View, durationTime: Long, vararg viewAlphas: Float) {
        animator = ValueAnimator.ofFloat(*viewAlphas)
        animator?.duration = durationTime
        attachListeners()
        animator?.start()
    }

    fun attachListeners() {
        animator?.addUpdateListener { valueAnimator: ValueAnimator ->
            val value: Float = valueAnimator.animatedValue as Float
            getEvents().post(
                if (animator != null) AnimEvent.Update(
                    Wallet.instance().formatAmount(
                        value.toDouble()
                    )
                ) else null
            )
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                getEvents().post(AnimEvent.Start(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                getEvents().post(AnimEvent.End(animation))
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
