/*
 * Watches activity lifecycle callbacks once they are registered. It keeps every created and not
 * yet destroyed activity in a list, and exposes the one most recently created or resumed as
 * currentActivity. register must run first; activities created before that call are never tracked.
 */
package app.activity.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * 跟踪当前处于前台的 Activity。
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private val lazyInstance: ActivityTracker by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance(): ActivityTracker = lazyInstance
    }

    private var registered = false
    var currentActivity: Activity? = null
        private set

    fun register(context: Context) {
        // The flag turns repeat calls into no-ops, so the callbacks are never added twice. The
        // cast assumes applicationContext is the Application.
        if (registered) return
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        registered = true
    }

    private val activities = mutableListOf<Activity>()

    /** Finishes every activity of the app that is still open; [keepCurrent] spares the one in front. */
    fun finishAllActivities(keepCurrent: Boolean) {
        // Filters a copy of the list, so removals made by onActivityDestroyed cannot change it
        // mid-loop. With keepCurrent false, every tracked activity is finished, including the
        // front one.
        activities.toList().filter { !keepCurrent || it !== currentActivity }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears currentActivity only when that exact activity is destroyed, so destroying a
        // background activity leaves the front one in place. After the front one goes, the value
        // stays null until another activity is created or resumed.
        if (currentActivity === activity) currentActivity = null
        activities.remove(activity)
    }
}
