package app.ad.launch.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.activity.lifecycle.ActivityTracker

/** Whether a dialog or animation can be shown now: a page of the app is resumed in front. */
object AnimationLauncherState {

    fun isReady(): Boolean {
        val activity = ActivityTracker.getInstance().currentActivity ?: return false
        val owner = activity as? LifecycleOwner ?: return !activity.isFinishing
        return owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }
}
