/*
 * Sets the contract for the engine's animators: subclasses supply start, pause, resume and cancel,
 * and the base class ties those calls to the owner's lifecycle. It also exposes one lazily created
 * MutableState of AnimEvent. Construction first registers a lifecycle observer, then hands that
 * state to the caller's block so it can subscribe before any animation runs.
 */
package animation.engine

import android.animation.TimeInterpolator
import android.view.View
import androidx.lifecycle.Lifecycle
import app.lifecycle.observer.AnimObserver
import app.lifecycle.observer.addAnimObserver
import app.lifecycle.observer.removeAnimObserver
import app.ui.common.view.animation.engine.AnimEvent
import androidx.lifecycle.LifecycleOwner
import common.state.MutableState

abstract class BaseAnimator(
    private var owner: LifecycleOwner,
    block: (MutableState<AnimEvent>) -> Unit
) {

    abstract fun startWithDelay(
        delyMs: Long,
        durationTime: Long,
        interpolator: TimeInterpolator,
        vararg viewAlphas: Float
    )

    abstract fun pause()
    abstract fun cancel()

    abstract fun start(view: View, durationTime: Long, vararg viewAlphas: Float)

    abstract fun resume()

    fun setDelay(delyMs: Long) {

    }

    /**
     * This is declared above init, so it is initialized first; the lazy value is created once, and
     * every getEvents call returns that same instance.
     */
    private val stateHolder: Lazy<MutableState<AnimEvent>> = lazy { MutableState() }
    fun getEvents(): MutableState<AnimEvent> {
        return stateHolder.value
    }


    init {
        val lifecycle: Lifecycle? = owner.lifecycle
        // Follows the owner's lifecycle: pause, resume, and cancel on destroy
        val observer: AnimObserver = object : AnimObserver {

            override fun onDestroy(source: LifecycleOwner) {
                cancel()
                if (lifecycle != null) {
                    removeAnimObserver(lifecycle, this)
                }
            }

            override fun onPause(source: LifecycleOwner) {
                pause()
            }

            override fun onResume(source: LifecycleOwner) {
                resume()
            }
        }
        if (lifecycle != null) {
            addAnimObserver(lifecycle, observer)
        }
        // This runs inside the base constructor, before subclass fields such as animator or
        // listener have been initialized.
        block(getEvents())
    }
}
