/*
 * Checks that TimeLimitManager takes its limit from the auto config and counts from the first run.
 * Observers are registered before the config is fetched, so each fetched config reaches the
 * manager. A limit of 60 leaves the check false and enqueues the unique TimeABWork. A limit of 0
 * makes the check true at once.
 */
package app.ab.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class TimeLimitManagerTest {

    @Test
    fun theLimitFromTheAutoConfigCountsFromTheFirstRun() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // Uses a WorkManager prepared by the test servers helper so the enqueued work can be
        // looked up by name.
        val work: WorkManager = TestServers.workManager(app)
        TestServers.local.setAutoConfig("""{"bidConfig":{"coverUrl":"60"}}""")
        TimeLimitManager.registerObservers()
        runBlocking { AppConfigManager.getInstance().requestAutoConfig(true) }
        assertFalse(TimeLimitManager.checkLimit())
        val check = work.getWorkInfosForUniqueWork(TimeABWork::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, check.state)

        TestServers.local.setAutoConfig("""{"bidConfig":{"coverUrl":"0"}}""")
        runBlocking { AppConfigManager.getInstance().requestAutoConfig(true) }
        assertTrue(TimeLimitManager.checkLimit())
    }
}
