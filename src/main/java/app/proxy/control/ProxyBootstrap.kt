package app.proxy.control

import android.content.Context

/**
 * 代理模块启动：记下 Context，只启动一次。
 */
class ProxyBootstrap private constructor() {

    companion object {
        val instance: ProxyBootstrap by lazy { ProxyBootstrap() }
    }

    var context: Context? = null
        private set

    fun start(context: Context) {
        if (this.context == null) this.context = context
    }
}
