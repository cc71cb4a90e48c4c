/*
 * Defines the events an animator reports. Each event tells its kind through isStart, isEnd and
 * isNamed, and Start and End also carry the Animator that fired them.
 */
package app.ui.common.view.animation.engine

import android.animation.Animator
import app.common.library.core.animation.engine.AnimationValue

abstract class AnimEvent(
    val name: String? = null,
    val animator: Animator? = null,
) : AnimationValue {
    /**
     * Only Named reports a value, which is its name. Every other event has hasValue false and a
     * null value.
     */
    override val hasValue get() = isNamed()
    override val value get() = name

    abstract fun isEnd(): Boolean

    abstract fun isNamed(): Boolean

    abstract fun isStart(): Boolean

    class Start(animator: Animator?) : AnimEvent(animator = animator) {
        override fun isEnd(): Boolean = false

        override fun isNamed(): Boolean = false

        override fun isStart(): Boolean = true
    }

    class Repeat : AnimEvent() {
        override fun isEnd(): Boolean = false

        override fun isNamed(): Boolean = false

        override fun isStart(): Boolean = false
    }

    class Named(name: String) : AnimEvent(name = name) {
        override fun isEnd(): Boolean = false

        override fun isNamed(): Boolean = true

        override fun isStart(): Boolean = false
    }

    class End(animator: Animator?) : AnimEvent(animator = animator) {
        override fun isEnd(): Boolean = true

        override fun isNamed(): Boolean = false

        override fun isStart(): Boolean = false
    }

    /**
     * Cancel and Repeat both answer false to all three checks, so callers can tell them apart only
     * by their type.
     */
    class Cancel : AnimEvent() {
        override fun isEnd(): Boolean = false

        override fun isNamed(): Boolean = false

        override fun isStart(): Boolean = false
    }
}
