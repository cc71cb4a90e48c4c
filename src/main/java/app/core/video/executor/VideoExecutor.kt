package app.core.video.executor

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the app's pages: when the first page of the app starts (the app comes to the front) its
 * listeners hear [Listener.onDelayStart], when the last one stops (the app goes to the back)
 * [Listener.onDelayEnd].
 */
class VideoExecutor private constructor() : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onDelayStart()
        fun onDelayEnd()
    }

    private val listeners = mutableListOf<Listener>()
    private var attachedTo: Application? = null
    private var startedPages = 0

    /** Follows [application]'s pages; the listeners added under an earlier application are dropped. */
    fun attach(application: Application) {
        if (attachedTo === application) return
        attachedTo?.unregisterActivityLifecycleCallbacks(this)
        attachedTo = application
        startedPages = 0
        listeners.clear()
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        startedPages++
        if (startedPages == 1) listeners.toList().forEach { it.onDelayStart() }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedPages == 0) return
        startedPages--
        if (startedPages == 0) listeners.toList().forEach { it.onDelayEnd() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val executor by lazy { VideoExecutor() }

        fun instance(): VideoExecutor = executor
    }
}
