/*
 * Runs ProxyWorker on a WorkManager that executes work on the calling thread over an in-memory
 * database. Scheduling it for SixHourRetryWorker with no delay must do three things: make the
 * config value served by the local server readable, leave that worker's unique work enqueued
 * again, and raise its run counter by one. Given a class name that is not such a worker, the work
 * must end FAILED.
 */
package com.vellafen.api.manager.worker

import ad.config.ConfigManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.android.util.AppHolder
import app.version.delay.SixHourRetryWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class ProxyWorkerTest {
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        workManager = TestServers.workManager(RuntimeEnvironment.getApplication())
    }

    /**
     * Gives null when no entry exists under the name, and also when there is more than one.
     */
    private fun state(name: String) = workManager.getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

    @Test
    fun runsTheNamedFlagStoreThenSchedulesItsNextRun() {
        TestServers.local.setConfig("""{"params":{"":"from-worker"}}""")
        // runCount is shared across tests, so the expected value is taken relative to its count
        // before scheduling.
        val runs = SixHourRetryWorker.runCount
        ProxyWorker.schedule(SixHourRetryWorker::class.java, 0L)
        assertTrue(TestServers.awaitMain { ConfigManager.getString("") == "from-worker" })
        assertTrue(TestServers.awaitMain { state(SixHourRetryWorker::class.java.name) == WorkInfo.State.ENQUEUED })
        assertEquals(runs + 1, SixHourRetryWorker.runCount)
    }

    @Test
    fun aClassThatIsNoFlagStoreFails() {
        val request = OneTimeWorkRequestBuilder<ProxyWorker>()
            .setInputData(Data.Builder().putString("", String::class.java.name).build())
            .build()
        workManager.enqueueUniqueWork("plain", androidx.work.ExistingWorkPolicy.REPLACE, request)
        assertTrue(TestServers.awaitMain { state("plain") == WorkInfo.State.FAILED })
    }
}
