package app.lifecycle.core.state.watch

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tells the ad SDK whether the app is in front: counts the app's started activities. */
class AppStateWatcher(application: Application) : Application.ActivityLifecycleCallbacks {

    private var started = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun isForeground(): Boolean = started > 0

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
