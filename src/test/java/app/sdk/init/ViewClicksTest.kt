/*
 * Checks the onDebouncedClick extension. Two clicks back to back call the handler once, and a
 * click after sleeping 600 ms, past the half-second window, calls it again.
 */
package app.sdk.init

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewClicksTest {

    @Test
    fun clicksWithinHalfASecondCountOnce() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.onDebouncedClick { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        Thread.sleep(600)
        view.performClick()
        assertEquals(2, clicks)
    }
}
