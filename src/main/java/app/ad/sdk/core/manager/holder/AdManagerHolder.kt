package app.ad.sdk.core.manager.holder

import android.app.Application
import android.content.Context
import app.ad.sdk.core.manager.holder.context.AppContext

/**
 * 应用委托：持有 Application，由它在 attachBaseContext、onCreate、onTerminate 时转调。
 * onCreate 之后登记提供者配置（postInitEvent）并初始化 SDK（setupSdk）。
 */
abstract class AdManagerHolder(private val application: Application) {

    init {
        AppContext.set(application)
    }

    fun getAppContext(): Context = application

    open fun attachBaseContext(base: Context) {
    }

    open fun onCreate() {
    }

    open fun onTerminate() {
    }

    /** 登记提供者配置 */
    abstract fun postInitEvent()

    /**
     * 初始化 SDK 与运行环境
     *
     * @param isAppActive 为 true 时只完成基础初始化
     */
    abstract fun setupSdk(channel: String, isAppActive: Boolean)

    /** Application.onCreate 时的完整启动 */
    fun start(channel: String, isAppActive: Boolean) {
        onCreate()
        postInitEvent()
        setupSdk(channel, isAppActive)
    }
}
