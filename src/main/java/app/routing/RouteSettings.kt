/*
 * Keeps one process-wide table of settings keyed by string and resolves link paths to routes from
 * it, handing the result to a callback.
 */
package app.routing

import java.util.concurrent.ConcurrentHashMap

/**
 * 链接路径到路由的设置：应用回调登记，打开链接或启动页时查找。
 */
class RouteSettings private constructor() {

    companion object {
        private val lazyInstance: RouteSettings by lazy { RouteSettings() }

        @JvmStatic
        fun getInstance(): RouteSettings = lazyInstance
    }

    private val settings = ConcurrentHashMap<String, Any>()

    fun putSetting(key: String, value: Any): RouteSettings {
        settings[key] = value
        return this
    }

    fun getSetting(key: String): Any? = settings[key]

    /**
     * 查找链接路径对应的路由：登记过的路径给出登记的路由，其他以 "/" 开头的路径本身就是路由。
     * 回调得到要打开的路由，没有时为空串。[query] 为链接的查询串或标题。
     */
    fun findSetting(path: String?, query: String?, callback: (String) -> Unit) {
        val key = path.orEmpty()
        // A registered String wins; otherwise an unregistered path such as "/home" is its own
        // route, and one such as "promo" gives an empty string.
        val route = settings[key] as? String ?: key.takeIf { it.startsWith("/") }.orEmpty()
        callback(route)
    }
}
