package app.ad.lifecycle

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryMonitorTest {

    /**
     * The monitor reads the charging flag from the battery service when it starts; that service's
     * name is a hidden string, undecoded empty, which names no system service, so the monitor stops.
     */
    @Test
    fun theMonitorStopsOnItsHiddenBatteryServiceName() {
        val failure = runCatching { BatteryMonitor.getState() }.exceptionOrNull()
        assertTrue(failure is ExceptionInInitializerError && failure.cause is NullPointerException)
    }
}
