/*
 * Checks that ActivityLifecycleTracker.instance relays every activity lifecycle callback to the
 * listeners in its callbacks list. The test never registers the tracker with the application
 * itself, so that registration must already be in place when the activity is built. Driving one
 * activity from setup through destroy then yields the callbacks in lifecycle order.
 */
package app.analytics.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTrackerTest {

    @Test
    fun forwardsEveryCallbackToItsList() {
        val seen = mutableListOf<String>()
        ActivityLifecycleTracker.instance.callbacks.add(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { seen.add("created") }
            override fun onActivityStarted(activity: Activity) { seen.add("started") }
            override fun onActivityResumed(activity: Activity) { seen.add("resumed") }
            override fun onActivityPaused(activity: Activity) { seen.add("paused") }
            override fun onActivityStopped(activity: Activity) { seen.add("stopped") }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { seen.add("destroyed") }
        })
        // the start (AppSetupCallback) registered the tracker with the application
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()
        assertEquals(listOf("created", "started", "resumed", "paused", "stopped", "destroyed"), seen)
    }
}
