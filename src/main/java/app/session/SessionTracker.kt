package app.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.bootstrap.LogDispatcher

/**
 * Tracks the app's visible sessions: a session starts when the first activity starts and ends when
 * the last one stops; each start and end is reported through LogDispatcher's session tracker.
 */
object SessionTracker {

    const val SESSION_START = "session_start"
    const val SESSION_END = "session_end"

    /** Makes the activity callbacks that track sessions. */
    object listenerLazy {
        fun create(): Application.ActivityLifecycleCallbacks = Listener()
    }

    private class Listener : Application.ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0) LogDispatcher.SessionTracker.track(SESSION_START)
        }

        override fun onActivityStopped(activity: Activity) {
            if (started > 0 && --started == 0) LogDispatcher.SessionTracker.track(SESSION_END)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
