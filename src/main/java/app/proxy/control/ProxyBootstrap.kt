/*
 * Keeps one lazily created shared instance. Each start call replaces the kept Context and calls
 * the scheduler again with 0.
 */
package app.proxy.control

import android.content.Context
import app.alive.work.AliveScheduler

/**
 * 代理模块启动：记下 Context，排上每日存活计数任务（AppAliveWork）。
 */
class ProxyBootstrap private constructor() {

    companion object {
        val instance: ProxyBootstrap by lazy { ProxyBootstrap() }
    }

    var context: Context? = null
        private set

    fun start(context: Context) {
        this.context = context
        AliveScheduler.scheduleAppAlive(0)
    }
}
