/*
 * Drives IntervalSource with a hand-made lifecycle owner whose state the test sets directly.
 * ticker emits a counted run of ticks while the owner is alive and completes with none once the
 * owner is destroyed.
 */
package app.countdown.slide

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntervalSourceTest {

    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread checks, so the test can move the state straight to
        // RESUMED or DESTROYED.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /** The ticker counts the given number of ticks, and stops once its owner is destroyed. */
    @Test
    fun ticksUntilDoneOrDestroyed() {
        owner.registry.currentState = Lifecycle.State.RESUMED
        val source = IntervalSource(owner)
        // Three ticks are numbered from 0. toList only emits when the source completes, so this
        // also shows the ticker ends after its count.
        assertEquals(listOf(0L, 1L, 2L), source.ticker(TimeUnit.MILLISECONDS, 3).toList().blockingGet())

        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Against a destroyed owner the ticker still completes, with an empty list and no error.
        assertEquals(emptyList<Long>(), source.ticker(TimeUnit.MILLISECONDS, 3).toList().blockingGet())
    }
}
