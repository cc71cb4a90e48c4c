/*
 * Posts work to the main thread through one handler shared by all instances.
 */
package app.base.presenter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 在主线程执行页面的任务；页面已销毁则不再执行
 */
class RewardPresenter(private val owner: LifecycleOwner) {

    fun post(action: () -> Unit) {
        handler.post {
            // The state is checked when the action runs, so work posted before the page was
            // destroyed but run afterwards is skipped.
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) action()
        }
    }

    fun post(action: Runnable) = post { action.run() }

    companion object {
        private val handler = Handler(Looper.getMainLooper())
    }
}
