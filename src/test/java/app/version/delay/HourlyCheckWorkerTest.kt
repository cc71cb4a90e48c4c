package app.version.delay

import app.android.util.AppHolder
import app.bootstrap.SdkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HourlyCheckWorkerTest {

    @Test
    fun theConfigSdkIsRestartedAtMostOnceAnHour() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        // the start set up the config SDK's app-info provider
        assertTrue(SdkManager.isInitialized())
        val worker = HourlyCheckWorker()
        assertTrue(runBlocking { worker.fetchFlag() })
        assertTrue(SdkManager.isActive())

        // within the hour the next run leaves the provider as it is
        SdkManager.resetConfig()
        assertTrue(runBlocking { worker.fetchFlag() })
        assertFalse(SdkManager.isActive())
        assertTrue(worker.toDuration(1) in 1..3_600_000L)
    }
}
