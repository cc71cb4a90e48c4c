package app.base.common.ui.binding.adapter

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/** Plays Lottie animations bundled with the app (assets) in a view. */
object AnimationLoader {

    /**
     * Plays the asset animation [name] in [view], once or in a loop; [listener] hears its start and
     * end. An empty name leaves the view as it is; an animation that cannot be read leaves it empty.
     */
    fun loadLocalAnimation(view: LottieAnimationView, name: String, loop: Boolean, listener: Animator.AnimatorListener?) {
        if (name.isEmpty()) return
        view.setFailureListener { }
        view.setAnimation(name)
        view.repeatCount = if (loop) -1 else 0
        listener?.let { view.addAnimatorListener(it) }
        view.playAnimation()
    }
}
