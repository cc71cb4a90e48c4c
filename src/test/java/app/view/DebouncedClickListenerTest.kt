/*
 * Checks that the debouncedClick extension lets only the first of two back-to-back clicks through.
 */
package app.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {

    @Test
    fun aSecondClickWithinTheDelayIsIgnored() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // The 10 s window is far longer than the gap between the two performClick calls, so the
        // second click falls inside it.
        view.debouncedClick(debounceTime = 10_000L) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }
}
