/*
 * Builds the tracker behind ActivityLifecycleTracker.instance on its first access.
 */
package app.analytics.lifecycle

object InstanceFactory : () -> ActivityLifecycleTracker {
    override fun invoke(): ActivityLifecycleTracker {
        return ActivityLifecycleTracker()
    }
}
