/*
 * Checks what happens when a block launched by DefaultApiViewModel or ScopeLauncher throws. The
 * exception does not reach the test, later launches still run, and the job completes.
 */
package app.api.ui

import android.os.Looper
import app.network.http.ScopeLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiViewModelTest {

    @Test
    fun aFailingBlockEndsItsJobWithoutReachingTheCaller() {
        val model = DefaultApiViewModel()
        val failed = model.launch<Unit> { throw IllegalStateException("server") }
        val ran = mutableListOf<String>()
        model.launch { ran.add("next") }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed.isCompleted)
        assertEquals(listOf("next"), ran)

        val launched = ScopeLauncher.launch<Unit> { throw IllegalStateException("server") }
        shadowOf(Looper.getMainLooper()).idle()
        // The ScopeLauncher job completes without being cancelled even though its block threw.
        assertTrue(launched.isCompleted && !launched.isCancelled)
    }
}
