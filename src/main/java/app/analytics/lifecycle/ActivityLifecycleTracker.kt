/*
 * Forwards every Activity lifecycle callback to the listeners in callbacks, one by one in list
 * order. A single shared instance is created lazily by InstanceFactory. Listeners register by
 * adding themselves to the list. The tracker receives nothing until it is registered with the
 * Application.
 */
package app.analytics.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first reads still yield one
         * tracker.
         */
        val instance: ActivityLifecycleTracker by lazy(InstanceFactory)
    }

    /**
     * Not synchronized. Changing it from inside a dispatched callback throws
     * ConcurrentModificationException.
     */
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

}
