/*
 * Drives HEnv.isHomeDelayPassed through the stored last-show time. A local test server serves a
 * config whose bidConfig ttlSeconds is 3600. The check is expected to fail for a show just now and
 * pass for one two hours back.
 */
package app.scenes.trigger.home

import android.os.Looper
import app.activity.lifecycle.MmkvStore
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class HEnvTest {

    @Test
    fun theHomeAdWaitsTheConfiguredSecondsSinceTheLastShow() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        TestServers.local.setConfig("""{"bidConfig":{"ttlSeconds":"3600"},"params":{}}""")
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        // Idles the main looper so that main-thread tasks queued by the config request have run
        // before the delay is checked.
        shadowOf(Looper.getMainLooper()).idle()

        MmkvStore.instance.setLastTime(System.currentTimeMillis())
        assertFalse(runBlocking { HEnv.isHomeDelayPassed() })
        // Two hours is 7,200 seconds, which is past the 3,600 served, so the delay counts as
        // passed.
        MmkvStore.instance.setLastTime(System.currentTimeMillis() - 2 * 3600_000L)
        assertTrue(runBlocking { HEnv.isHomeDelayPassed() })
    }
}
