package app.main

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * 清单中的 Application：创建 MainBootstrap 并把生命周期转给它，
 * 登记路由，并按优先级调用清单 meta-data 中登记的 IAppCallback（值为 "IAppCallback" 的类名），
 * 优先级相同时按类名顺序。
 */
class MainApplication : Application() {

    lateinit var bootstrap: MainBootstrap
        private set

    val callbacks: List<IAppCallback> by lazy { findCallbacks() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        bootstrap = MainBootstrap(this)
        bootstrap.attachBaseContext(base)
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        AppRoutes.init(this)
        callbacks.forEach { it.onPreCreate(this) }
        bootstrap.start(bootstrap.getBaseChannel(), false)
        callbacks.forEach { it.onCreate(this) }
    }

    override fun onTerminate() {
        callbacks.forEach { it.onTerminate(this) }
        bootstrap.onTerminate()
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    private fun findCallbacks(): List<IAppCallback> {
        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
            ?: return emptyList()
        return metaData.keySet()
            .filter { metaData.get(it) == IAppCallback::class.java.simpleName }
            .mapNotNull { name ->
                try {
                    Class.forName(name).getConstructor().newInstance() as IAppCallback
                } catch (e: ReflectiveOperationException) {
                    Log.e("MainApplication", "app callback $name not created", e)
                    null
                }
            }
            .filter { it.isEnabled() }
            .sortedWith(compareByDescending<IAppCallback> { it.getPriority() }.thenBy { it.javaClass.name })
    }
}
