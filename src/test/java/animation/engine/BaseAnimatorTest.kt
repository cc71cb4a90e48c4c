/*
 * Checks two animators that each take a lifecycle owner and a callback handed a state to observe.
 * start animates a view for a duration through the given scale values and emits AnimEvent values
 * to that state. The main looper is drained so the animation runs to its end. Each animator adds
 * one observer to the owner on construction and removes it when the owner is destroyed. A cancel
 * must leave it able to start again.
 */
package animation.engine

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui.common.view.animation.engine.AdManagerHolder
import app.ui.common.view.animation.engine.AnimEvent
import app.ui.common.view.animation.engine.BaseBindingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseAnimatorTest {

    /**
     * A hand-made owner whose registry the tests move through states directly, without an
     * activity.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun theZoomAnimatorReportsStartAndEndAndLetsGoOfTheOwnerOnDestroy() {
        owner.registry.currentState = Lifecycle.State.RESUMED
        val events = mutableListOf<AnimEvent?>()
        val animator = BaseBindingFragment(owner) { state -> state.observeForever { events.add(it) } }
        assertEquals(1, owner.registry.observerCount)
        // Five hundred milliseconds over the scales 1, 1.1 and back to 1.
        animator.start(View(RuntimeEnvironment.getApplication()), 500L, 1f, 1.1f, 1f)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.toString(), events.first() is AnimEvent.Start && events.last() is AnimEvent.End)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        assertEquals(0, owner.registry.observerCount)
    }

    @Test
    fun bothAnimatorsStartAgainAfterACancel() {
        owner.registry.currentState = Lifecycle.State.RESUMED
        val view = View(RuntimeEnvironment.getApplication())
        val events = mutableListOf<AnimEvent?>()
        val animators = listOf(
            BaseBindingFragment(owner) { state -> state.observeForever { events.add(it) } },
            AdManagerHolder(owner) { state -> state.observeForever { events.add(it) } },
        )
        for (animator in animators) {
            animator.start(view, 500L, 1f, 0.5f)
            animator.cancel()
            // Events from the cancelled run are cleared, so the check below sees only the second
            // run.
            events.clear()
            animator.start(view, 500L, 1f, 0.5f)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(events.toString(), events.first() is AnimEvent.Start && events.last() is AnimEvent.End)
        }
    }
}
