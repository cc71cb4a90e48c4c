/*
 * Checks that ApiActivityMonitor, once initialized with the application, forwards activity
 * lifecycle events to the callbacks added to its list and reports the app as in the foreground.
 * finishOtherActivities must finish the other activity while leaving the one passed in running.
 */
package com.vellafen.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiActivityMonitorTest {

    @Test
    fun forwardsCallbacksAndFinishesTheOtherActivities() {
        val monitor = ApiActivityMonitor.getInstance()
        // init runs before the activities are built, so their later lifecycle events reach the
        // added callback.
        monitor.init(RuntimeEnvironment.getApplication())
        val resumed = mutableListOf<Activity>()
        // Only onActivityResumed records anything, keeping the order of resumes.
        monitor.callbacks.add(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) { resumed.add(activity) }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        // setup() drives each activity to resumed, so the list holds them in build order.
        assertEquals(listOf(first, second), resumed)
        assertTrue(monitor.isAppForeground())

        // second is passed as the activity to keep.
        monitor.finishOtherActivities(second)
        assertTrue(first.isFinishing)
        assertFalse(second.isFinishing)
    }
}
