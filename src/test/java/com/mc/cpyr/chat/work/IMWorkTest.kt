/*
 * Registers a hand-made lifecycle owner with IMWorkFactory's instance and steps it through create,
 * start and destroy. At each step it checks that the PollingService launcher runs only between
 * start and destroy.
 */
package com.mc.cpyr.chat.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.mc.cpyr.chat.ui.IMWorkFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import polling.ply.PollingService

@RunWith(RobolectricTestRunner::class)
class IMWorkTest {

    @Test
    fun pollingRunsFromStartToDestroyOfTheOwner() {
        // An anonymous LifecycleOwner exposes its registry, so the test can send lifecycle events
        // directly without an activity.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // the chat home's connect may have left the IM client running
        PollingService.launcher.stop(org.robolectric.RuntimeEnvironment.getApplication())
        IMWorkFactory.instance().registerLifecycle(owner)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // Create alone must not start polling; only start does.
        assertFalse(PollingService.launcher.isRunning)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(PollingService.launcher.isRunning)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        assertFalse(PollingService.launcher.isRunning)
    }
}
