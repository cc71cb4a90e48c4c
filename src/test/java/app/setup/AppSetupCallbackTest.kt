/*
 * Checks what the app's start has installed before a test runs. It expects an uncaught-exception
 * handler from app.system.CrashHandler, AdActivityLifecycle among the activity callbacks, and an
 * ad manager that blocks no splash request. It also expects a session listener registered last.
 */
package app.setup

import android.app.Activity
import app.ad.lifecycle.AdActivityLifecycle
import app.ad.request.AdRequest
import app.ad.wrapper.AdManagerHolder
import app.bootstrap.LogDispatcher
import app.file.open.EventSink
import app.session.SessionTracker
import com.vellafen.api.ApiActivityMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSetupCallbackTest {

    @Test
    fun theStartInstallsTheCrashHandlerTheAdListenersAndTheStartupCheck() {
        // Only the class name's prefix is compared, so any class whose name starts that way
        // passes.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.startsWith("app.system.CrashHandler"))
        val callbacks = ApiActivityMonitor.getInstance().callbacks
        assertTrue(callbacks.contains(AdActivityLifecycle.getInstance()))
        // nothing is flagged on this device: the startup check holds no ad request back
        assertFalse(AdManagerHolder.lazyManager.get().isBlocked(AdRequest("splash")))

        // the session listener reports a session from the first started activity to the last stopped one
        val messages = mutableListOf<String>()
        LogDispatcher.addListener(object : EventSink {
            override fun logEvent(event: String, params: Map<String, String>) {}
            override fun logMessage(msg: String) { messages.add(msg) }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The session listener is expected to be the last callback registered.
        val session = callbacks.last()
        session.onActivityStarted(activity)
        // Nested start and stop pairs must not log a second start or an early end. Only messages
        // starting with session_ are compared, because other code logs meanwhile.
        session.onActivityStarted(activity)
        session.onActivityStopped(activity)
        session.onActivityStopped(activity)
        assertEquals(listOf(SessionTracker.SESSION_START, SessionTracker.SESSION_END), messages.filter { it.startsWith("session_") })
    }
}
