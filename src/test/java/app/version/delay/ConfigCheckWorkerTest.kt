/*
 * Checks ConfigCheckWorker after both remote configs were fetched with empty params. It covers the
 * worker's flag check, one fetch run, which follow-up unique works it enqueues, and its duration
 * conversion.
 */
package app.version.delay

import androidx.work.WorkInfo
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import app.ads.wrapper.ServiceLocator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class ConfigCheckWorkerTest {

    @Test
    fun schedulesARefreshOnlyForWhatIsMissing() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        val work = TestServers.workManager(app)
        // Both configs are served with empty params and requested before the worker is created, so
        // the worker sees configs that exist but hold nothing.
        TestServers.local.setConfig("""{"params":{}}""")
        TestServers.local.setAutoConfig("""{"params":{}}""")
        runBlocking {
            AppConfigManager.getInstance().requestConfig(true)
            AppConfigManager.getInstance().requestAutoConfig(true)
        }
        val check = ConfigCheckWorker()
        // isFlagSet must match whether the session's ad config data is absent.
        assertEquals(ServiceLocator.instance.session.adConfigState.data == null, check.isFlagSet())
        assertTrue(runBlocking { check.fetchFlag() })
        // Unique work is named after the worker class, and a null state means nothing was enqueued
        // under that name.
        fun state(worker: Class<*>) = work.getWorkInfosForUniqueWork(worker.name).get().singleOrNull()?.state
        assertEquals(null, state(SixHourRetryWorker::class.java))
        assertEquals(null, state(SixHourCheckWorker::class.java))
        // The hourly check is expected only when the worker reports an unset proxy; otherwise its
        // state is not checked.
        if (check.isProxyUnset()) assertEquals(WorkInfo.State.ENQUEUED, state(HourlyCheckWorker::class.java))
        // One unit converts to 30,000 ms.
        assertEquals(30_000L, check.toDuration(1))
    }
}
