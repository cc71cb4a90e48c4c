/*
 * Tracks the app's activities and whether it is in the foreground, through one shared instance.
 * Until init runs, nothing is recorded and isAppForeground reports true from the initial value.
 * After init, ActivityTracker records created and resumed activities, updating its own sets before
 * forwarding each event to every listener in callbacks. LifecycleChecker sets foregroundState on
 * process start and stop, and isAppForeground reads it. finishOtherActivities depends on
 * createdActivities holding every live activity.
 */
package com.vellafen.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import app.android.util.NameProvider
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Activity 生命周期监听
 *
 */
class ApiActivityMonitor private constructor() {

    //当前 Activity
    private var currentActivity: Activity? = null
    /**
     * Listeners get each activity event in list order, after the tracker's state changes; forEach
     * walks this list directly, so callbacks should not add or remove listeners while an event is
     * being forwarded.
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()
    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed; ArraySet keeps one
     * entry per instance, so a repeated create adds nothing.
     */
    private val createdActivities = ArraySet<Activity>()
    /**
     * Activities enter here on resume but leave only on stop, not on pause.
     */
    private val resumedActivities = ArraySet<Activity>()

    //App 是否处于前台
    private val foregroundState = MutableLiveData(true)
    /**
     * A read-only view of the same object, so it sees every value written through foregroundState.
     */
    private val foreground = foregroundState as LiveData<Boolean>

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still create one
        // instance.
        private val instance: Lazy<ApiActivityMonitor> = lazy {
            ApiActivityMonitor()
        }

        val monitor: ApiActivityMonitor
            get() = instance.value

        // Returns the same object as monitor.
        fun getInstance(): ApiActivityMonitor {
            return monitor
        }
    }

    /**
     * 应用屏幕是否处于前台
     */
    fun isAppForeground(): Boolean {
        // The comparison with true makes a null value count as background.
        return foreground.value == true
    }

    /**
     * Call once: each call registers another tracker and observer, so every event would then be
     * recorded and forwarded again.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityTracker())
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleChecker())
    }

    /**
     * Passing null finishes every tracked activity. finish only asks the activity to close, and
     * removal happens later in onActivityDestroyed, so the set does not change during this loop.
     */
    fun finishOtherActivities(except: Activity?) {
        for (activity in createdActivities) {
            if (except != activity) {
                activity.finish()
            }
        }
    }

    inner class ActivityTracker : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(p0: Activity, p1: Bundle?) {
            NameProvider.debug(StringDecoder.decode(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 91) + p0)
            createdActivities.add(p0)
            callbacks.forEach { callback ->
                callback.onActivityCreated(p0, p1)
            }
        }

        override fun onActivityDestroyed(p0: Activity) {
            NameProvider.debug(ByteStringDecryptor.decode(byteArrayOf(), 114), ByteStringDecryptor.decode(byteArrayOf(), 214) + p0)
            // Clears only when the destroyed activity is the current one, so a newer resumed
            // activity stays recorded.
            if (currentActivity == p0) {
                currentActivity = null
            }
            createdActivities.remove(p0)
            callbacks.forEach { callback ->
                callback.onActivityDestroyed(p0)
            }
        }

        override fun onActivityPaused(p0: Activity) {
            NameProvider.debug(ByteStringDecryptor.decode(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 207) + p0)
            callbacks.forEach { callback ->
                callback.onActivityPaused(p0)
            }
        }

        override fun onActivityResumed(p0: Activity) {
            NameProvider.debug(StringDecoder.decode(byteArrayOf(), 110), ByteStringDecryptor.decode(byteArrayOf(), 162) + p0)
            // The last resume wins: if A resumes and then B resumes, B is current even before A
            // stops.
            currentActivity = p0
            resumedActivities.add(p0)
            callbacks.forEach { callback ->
                callback.onActivityResumed(p0)
            }
        }

        override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
            NameProvider.debug(ByteStringDecryptor.decode(byteArrayOf(), 206), ByteStringDecryptor.decode(byteArrayOf(), 19) + p0)
            callbacks.forEach { callback ->
                callback.onActivitySaveInstanceState(p0, p1)
            }
        }

        override fun onActivityStarted(p0: Activity) {
            NameProvider.debug(StringDecoder.decode(byteArrayOf(), 225), ByteStringDecryptor.decode(byteArrayOf(), 116) + p0)
            callbacks.forEach { callback ->
                callback.onActivityStarted(p0)
            }
        }

        override fun onActivityStopped(p0: Activity) {
            NameProvider.debug(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 112) + p0)
            // Stopping clears the current activity, just as destroying does, so once the app
            // leaves the screen nothing is current.
            if (currentActivity == p0) {
                currentActivity = null
            }
            resumedActivities.remove(p0)
            callbacks.forEach { callback ->
                callback.onActivityStopped(p0)
            }
        }
    }

    inner class LifecycleChecker : LifecycleObserver {

        /**
         * ProcessLifecycleOwner sends ON_STOP only after the last started activity stops, and with
         * a delay, so a quick configuration change does not count as leaving.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            NameProvider.debug(StringDecoder.decode(byteArrayOf(), 48), ByteStringDecryptor.decode(byteArrayOf(), 185))
            foregroundState.value = false
        }

        /**
         * Sent when the first activity starts again after the app went to the background.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            NameProvider.debug(ByteStringDecryptor.decode(byteArrayOf(), 215), ByteStringDecryptor.decode(byteArrayOf(), 24))
            foregroundState.value = true
        }
    }
}
