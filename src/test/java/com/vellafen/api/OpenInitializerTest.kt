package com.vellafen.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.android.util.AppHolder
import app.shader.Shader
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
    fun createSetsUpTheAppHolderTheActivityMonitorAndTheShader() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(OpenInitializer().create(application))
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
