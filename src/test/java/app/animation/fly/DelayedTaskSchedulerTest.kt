/*
 * Drives DelayedTaskScheduler with the computation scheduler replaced by an RxJava TestScheduler
 * and the io scheduler by trampoline. As a result, time moves only when advance is called. advance
 * also idles the main looper, so work posted back to the main thread lands before the assertions
 * run. Each test builds its own LifecycleOwner, whose state decides whether scheduled work keeps
 * running.
 */
package app.animation.fly

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DelayedTaskSchedulerTest {

    private val clock = TestScheduler()

    private class Owner : LifecycleOwner {
        // createUnsafe skips the main-thread check, so the test can set the lifecycle state
        // directly.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun advance(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scheduleOnceRunsAtTheLastTickOnly() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        var runs = 0
        // Ticks come at 0, 1 and 2 seconds. With a count of 3 the task therefore runs at the
        // 2-second mark, exactly once, and five more seconds add nothing.
        DelayedTaskScheduler(owner).scheduleOnce(TimeUnit.SECONDS, 3) { runs++ }
        advance(1)
        assertEquals(0, runs)
        advance(1)
        assertEquals(1, runs)
        advance(5)
        assertEquals(1, runs)
    }

    @Test
    fun aDestroyedOwnerStopsTheTask() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        var runs = 0
        val ticks = mutableListOf<Long>()
        val scheduler = DelayedTaskScheduler(owner)
        scheduler.scheduleOnce(TimeUnit.SECONDS, 3) { runs++ }
        scheduler.intervalCounter(TimeUnit.SECONDS, 10).subscribe { ticks.add(it) }
        advance(1)
        // The counter emits 0 at once and 1 after a second, so [0, 1] is already seen before
        // ON_DESTROY. After destruction no tick arrives and the pending one-shot task never runs.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        advance(5)
        assertEquals(0, runs)
        assertEquals(listOf(0L, 1L), ticks)
    }
}
