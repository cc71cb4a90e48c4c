/*
 * Tracks activity lifecycle events and fetches the config once, the first time a BaseActivity
 * resumes. The started flag is set at that point and never reset, so later resumes do nothing, and
 * isStarted reports it. The single instance is created lazily and reached through TrackerHolder.
 */
package ad.session

import ad.platform.ConfigHelper
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.codec.ByteStringDecryptor
import app.api.ui.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean

class AppLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks
{
    private val started = AtomicBoolean(false)

    class TrackerHolder
    {
        fun getInstance(): AppLifecycleTracker
        {
            return instanceLazy.value
        }
    }

    fun isStarted(): Boolean
    {
        return started.get()
    }

    override fun onActivityStarted(activity: Activity)
    {
    }

    override fun onActivityResumed(activity: Activity)
    {
        if (!started.get())
        {
            // Resumes of other activity types leave the flag false, so a later BaseActivity resume
            // still triggers the fetch.
            if (activity is BaseActivity)
            {
                // The flag is set before the fetch, so the fetch is not started again by later
                // resumes.
                started.set(true)
                ConfigHelper.fetchConfig(false)
            }
        }
    }

    override fun onActivityPaused(activity: Activity)
    {
    }

    override fun onActivityStopped(activity: Activity)
    {
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    )
    {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    )
    {
    }

    override fun onActivityDestroyed(activity: Activity)
    {
    }

    companion object
    {
        // Kotlin's default lazy is synchronized, so every caller gets the same instance.
        private val instanceLazy = lazy { AppLifecycleTracker() }
        val companion = TrackerHolder()

        init
        {
            ByteStringDecryptor.decryptString(byteArrayOf(), 202)
        }
    }
}
