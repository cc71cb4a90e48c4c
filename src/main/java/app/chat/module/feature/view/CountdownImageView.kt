package app.chat.module.feature.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The popularity page's action picture: [start] plays its countdown (a pulse of [DURATION] ms),
 * and the listeners added with [addAnimatorListener] hear when it ends.
 */
class CountdownImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    companion object {
        const val DURATION = 3000L
    }

    private val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f, 1f).setDuration(DURATION)

    fun start() {
        animator.start()
    }

    fun addAnimatorListener(listener: Animator.AnimatorListener) {
        animator.addListener(listener)
    }
}
