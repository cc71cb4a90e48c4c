/*
 * Checks what the application start leaves behind: the service locator holds the SDK config
 * implementation, the app logger is an AlternateLogger, and a line logged through the platform
 * logger reaches Android's log under its own tag.
 */
package app.init3

import android.util.Log
import app.locator.ServiceLocator
import app.logging.AlternateLogger
import app.logging.platform.LoggingPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Test
    fun theStartSetsTheSdkConfigProviderAndJoinsThePlatformLogToTheAppLog() {
        assertEquals("sdk.config.kinetic.SdkConfigImpl", ServiceLocator.getInstance().getProvider().javaClass.name)
        assertTrue(app.logging.core.Logger.instance.value is AlternateLogger)
        // a platform line goes through the app's logger to the platform log
        LoggingPlatform.getInstance().log(Log.INFO, "platform", "line", null)
        assertTrue(ShadowLog.getLogsForTag("platform").any { it.msg == "line" })
    }
}
