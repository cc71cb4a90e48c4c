/*
 * Checks that the console's applyConsoleSetting turns DebugFileManager's debug flag on and off
 * according to consoleOpen. The marker file in the external cache dir is created and removed along
 * with the flag.
 */
package app.bootstrap

import app.console.ConsoleViewModel
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebugFileManagerTest {

    /**
     * Polls every 20 ms for up to five seconds and then returns the condition's last value. A
     * change that lands later than the call itself still passes if it arrives within that time.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000L
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        return condition()
    }

    /** The console's switch keeps the debug flag as a marker file in the external cache dir, read again after each change. */
    @Test
    fun theConsoleSwitchTurnsDebugOnAndOffThroughTheMarkerFile() {
        val marker = File(RuntimeEnvironment.getApplication().externalCacheDir, DebugFileManager.getMarkerFileName())
        val console = ConsoleViewModel()
        assertFalse(DebugFileManager.isDebugEnabled())

        console.consoleOpen.value = true
        console.applyConsoleSetting()
        assertTrue(waitFor { DebugFileManager.isDebugEnabled() })
        assertTrue(marker.exists())

        console.consoleOpen.value = false
        console.applyConsoleSetting()
        assertTrue(waitFor { !DebugFileManager.isDebugEnabled() })
        assertFalse(marker.exists())
    }
}
