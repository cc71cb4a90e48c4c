/*
 * Builds the BaseAnimator subclass that matches an AnimType, and passes the owner and event
 * callback through unchanged.
 */
package animation.engine

import app.ui.common.view.animation.engine.AdManagerHolder
import app.ui.common.view.animation.engine.AnimEvent
import app.ui.common.view.animation.engine.BaseBindingFragment
import com.mc.cpyr.lib_common.utils.anim.AnimType
import androidx.lifecycle.LifecycleOwner
import common.state.MutableState

class AnimatorFactory {
    fun createAnimator(
        owner: LifecycleOwner,
        type: AnimType,
        block: (MutableState<AnimEvent>) -> Unit
    ): BaseAnimator {
        // There is no else branch, so this when must cover every AnimType; a new constant will not
        // compile until it has a case here.
        return when (type) {
            AnimType.ZOOM -> BaseBindingFragment(owner, block)
            AnimType.ROTATION -> AdManagerHolder(owner, block)
            AnimType.VALUE -> FloatAnimator(owner, block)
            AnimType.TRANSLATE -> PropertyAnimator(owner, block)
        }
    }
}
