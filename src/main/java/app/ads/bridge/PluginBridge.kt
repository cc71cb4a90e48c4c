/*
 * Declares the operations an ad plugin exposes to its host: lifecycle control (reset, pause,
 * resume), preloading and readiness, showing an ad in an Activity with a Boolean result, starting
 * intents, and registering Tracker callbacks for events.
 */
package app.ads.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 桥接多种广告管理逻辑
 */
interface PluginBridge {
    fun reset()

    // 获取当前提供程序的配置信息
    fun getConfig(): Interceptor2?

    // 获取当前插件的版本号
    fun getVersion(): String
    // 在指定的活动（Activity）中显示广告。
    fun showAd(activity: Activity): Boolean

    fun getSessionId() : String

    fun setListener(listener:Tracker)

    fun launch(ctx :Context, i : Intent)

    fun isReady() : Boolean

    fun preload(ctx: Context)

    fun setEventListener(i: Tracker)

    // 增删接收插件事件（键与代码）的 Tracker
    fun addTracker(tracker: Tracker)

    fun removeTracker(tracker: Tracker)

    fun pause()

    fun launchInNewTask(ctx1 :Context, i : Intent)

    fun resume()

}
