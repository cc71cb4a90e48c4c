package com.mc.cpyr.lib_common.http

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.update.UpdateScheduler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class NetworkUpdateTest {

    /** Runs the main looper until [done] holds, for at most fifteen seconds (the first run starts WorkManager). */
    private fun await(done: () -> Boolean): Boolean = (1..3).any { TestServers.awaitMain(done) }

    @Test
    fun theStartRunsTheProbeWhichFailsOnTheUndecodedHostAndSchedulesTheNext() {
        // the probe's host is a hidden string: undecoded it names no host, so the probe fails,
        // turns the scheduler's flag off and enqueues its next run (delayed)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        fun states() = work.getWorkInfosByTag(NetworkUpdate::class.java.name).get().map { it.state }
        assertTrue(await { !UpdateScheduler.enabled })
        assertTrue(await { states().containsAll(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.ENQUEUED)) })
    }
}
