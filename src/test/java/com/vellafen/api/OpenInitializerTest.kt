/*
 * Checks that OpenInitializer.create, run on the test application, returns true and wires the app
 * up. Each of the two config-check workers must have one unique work entry, AppHolder and the
 * Shader singleton must hold that same application, and ApiActivityMonitor must pass activity
 * lifecycle events on to the callbacks added to it. The test WorkManager is installed as the
 * delegate before create runs, so the work that create schedules lands in the instance the test
 * reads back.
 */
package com.vellafen.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.android.util.AppHolder
import app.shader.Shader
import app.version.delay.AppVersionsWorker
import app.version.delay.ConfigCheckWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OpenInitializerTest {

    @Test
    fun createSetsUpTheAppHolderTheActivityMonitorTheShaderAndTheConfigChecks() {
        val application = RuntimeEnvironment.getApplication()
        // Reading local points the app's base-URL system property at the shared local server
        // before create runs; the returned value is not used.
        server.TestServers.local
        val work = server.TestServers.workManager(application)
        assertTrue(OpenInitializer().create(application))
        // the config checks are scheduled (each reschedules itself after its run)
        for (check in listOf(ConfigCheckWorker::class.java, AppVersionsWorker::class.java)) {
            // Unique work is looked up by the worker's fully qualified class name.
            assertEquals(1, work.getWorkInfosForUniqueWork(check.name).get().size)
        }
        assertSame(application, AppHolder.application)
        assertSame(application, Shader.getInstance().context)

        val created = mutableListOf<Activity>()
        ApiActivityMonitor.getInstance().callbacks.add(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created.add(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(listOf(activity), created)
    }
}
