/*
 * Checks that the launcher starts an outside activity for a non-empty URL and returns 0, and that
 * it returns 1 and starts nothing for an empty one; the lambda it is built with records any URI it
 * is handed into consumed.
 */
package app.file.open

import app.common.context.AppContextHolder
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o000O0_2

@RunWith(RobolectricTestRunner::class)
class ExternalLauncherTest {

    private val consumed = mutableListOf<Uri>()
    private val launcher = ExternalLauncher(o000O0_2<Uri> { consumed.add(it) })

    @Before
    fun holdThisTestsApplication() {
        // Run before each test so the holder points at the application Robolectric made for it.
        AppContextHolder.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aUriGoesToAnOutsideApp() {
        assertEquals(0, launcher.openUrl("market://details?id=x"))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Uri.parse("market://details?id=x"), started.data)
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The outside launch does not hand the URI to the consumer.
        assertTrue(consumed.isEmpty())
    }

    @Test
    fun anEmptyUrlOpensNothing() {
        assertEquals(1, launcher.openUrl(""))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
