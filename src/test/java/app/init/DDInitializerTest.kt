/*
 * Checks the start work that runs when Robolectric creates the application: the ad SDK holder ends
 * up set up and started with a 3000 ms timeout and mediation on, a launch time is written to the
 * download record store, and the startup gate treats the push process as already done.
 */
package app.init

import app.ads.sdk.setup.AdManagerHolder
import app.codec.ByteStringDecryptor
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.startup.StartupGate
import java.util.concurrent.atomic.AtomicLong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DDInitializerTest {

    /**
     * Polls every 20 ms for up to 5 s and returns the final check, since the start work finishes
     * asynchronously.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000L
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        return condition()
    }

    @Test
    fun startSetsUpAndStartsTheAdSdkAndKeepsTheFirstLaunchTime() {
        // Getting the application makes sure it has been created, which runs its start work.
        RuntimeEnvironment.getApplication()
        val holder = AdManagerHolder.get()
        // not the target channel: the SDK starts as soon as it is set up
        assertTrue(waitFor { holder.isStarted })
        assertEquals(3000L, holder.config!!.timeoutMillis)
        assertTrue(holder.config!!.useMediation)

        val key = DownloadRecordStore.buildUrl(
            ByteStringDecryptor.decryptString(byteArrayOf(), 42),
            ByteStringDecryptor.decryptString(byteArrayOf(), 141),
            ByteStringDecryptor.decryptString(byteArrayOf(), 49)
        )
        val stored = AtomicLong()
        assertTrue(waitFor {
            // Each poll subscribes to a fresh read with 0 as the default; only a stored time above
            // zero ends the wait.
            DownloadRecordStore.recordDao().getTime(key, 0L).subscribeBy { stored.set(it) }
            stored.get() > 0L
        })
    }

    @Test
    fun theGateStopsTheStartWorkOutsideTheMainProcess() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(StartupGate.isDone(StartupGate.currentStage()))
        // The current process still has its stage pending, while a process named after the package
        // with the :push suffix counts as done, so no start work runs there.
        assertTrue(StartupGate.isDone(app.packageName + ":push"))
    }
}
