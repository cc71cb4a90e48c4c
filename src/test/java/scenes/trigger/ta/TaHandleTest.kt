/*
 * Runs TaHandle.checkBaseCondition against configs served by the local server and expects an
 * AdsException whose code marks the failed condition. The code is 1021 when the configured hours
 * exclude the present time and 1018 when the config has no bidConfig. publishConfig forces a fetch
 * and drains the main looper so the new config is in place before the check.
 */
package scenes.trigger.ta

import android.os.Looper
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class TaHandleTest {

    @Before
    fun setUp() {
        AppHolder.init(RuntimeEnvironment.getApplication())
    }

    private fun publishConfig(json: String) {
        TestServers.local.setConfig(json)
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * fail throws an AssertionError, which this catch does not take, so a passing check fails the
     * test; the 0 only satisfies the Int type.
     */
    private fun failureCode(): Int = try {
        runBlocking { TaHandle.checkBaseCondition() }
        fail("the check passed")
        0
    } catch (e: AdsException) {
        e.code
    }

    @Test
    fun outsideTheConfiguredHoursTheCheckFailsWith1021() {
        publishConfig("""{"bidConfig":{"styleKey":"00:00:00","subtitle":"00:00:01"},"params":{}}""")
        assertFalse(TaHandle.isInTimeWindow())
        assertEquals(1021, failureCode())
    }

    @Test
    fun withoutABidConfigTheSwitchIsOffAndTheCheckFailsWith1018() {
        publishConfig("""{"params":{}}""")
        assertEquals(1018, failureCode())
    }
}
