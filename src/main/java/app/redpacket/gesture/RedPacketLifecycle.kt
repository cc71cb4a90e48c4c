package app.redpacket.gesture

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The activity callbacks a red-packet tab loader registers while it lives; the loader's callers
 * give them no work, so each one passes.
 */
class RedPacketLifecycle : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
