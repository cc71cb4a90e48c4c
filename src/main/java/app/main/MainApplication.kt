/*
 * Starts the app. The bootstrap is created when the base context is attached, routes are
 * registered at the start of onCreate, and every lifecycle call is passed on to the enabled
 * IAppCallbacks in their sorted order. Callbacks get onPreCreate before the bootstrap starts and
 * onCreate after it.
 */
package app.main

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import app.ad.scene.AdFragmentManager
import app.callback.MainAppCallback
import app.image.GlideImageLoader
import app.image.loader.ImageLoader
import app.init.DDInitializer
import app.init3.AppInitializer
import app.lifecycle.AppLifecycleCallback
import app.route.RouteAppCallback
import app.scenes.ScenesAppCallback
import app.setup.AppSetupCallback
import app.torviria.TorviriaRouteRegistry
import app.update.UpdateScheduler
import app.widget.bridge.WidgetBridge
import boot.init.callback.AppInitCallback
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * 清单中的 Application：创建 MainBootstrap 并把生命周期转给它，
 * 登记路由，并按优先级调用应用的 IAppCallback。
 * WorkManager 按需用它的配置初始化（清单里的初始化 provider 不一定先运行）。
 */
class MainApplication : Application(), Configuration.Provider {

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Assigned in attachBaseContext, which the system calls before onCreate; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bootstrap: MainBootstrap
        private set

    /**
     * The first read, in attachBaseContext, builds the callback list once, and all later lifecycle
     * calls reuse that same filtered, sorted list. At equal priority, app.init4.AppInitCallback
     * sorts before boot.init.callback.AppInitCallback by class name.
     */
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
        // The image loader and the ad fragment manager are set before any callback's onPreCreate
        // runs.
        ImageLoader.instance.value = GlideImageLoader()
        AdFragmentManager.instance.value = WidgetBridge()
        callbacks.forEach { it.onPreCreate(this) }
        bootstrap.start(bootstrap.getBaseChannel(), false)
        callbacks.forEach { it.onCreate(this) }
        // the connectivity probe (NetworkUpdate) schedules its next runs itself: this is its first
        UpdateScheduler.schedule(0)
    }

    /**
     * Shutdown reverses startup: the callbacks go first, then the bootstrap, then the framework.
     * The system calls onTerminate only in emulated processes, not on production devices.
     */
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

    /** 应用的 IAppCallback：启用的按优先级调用，优先级相同时按类名顺序 */
    private fun findCallbacks(): List<IAppCallback> =
        listOf<IAppCallback>(MainAppCallback(), RouteAppCallback(), AppSetupCallback(), AppLifecycleCallback(), AppInitializer(), DDInitializer(), ScenesAppCallback(), AppInitCallback(), TorviriaRouteRegistry(), app.init4.AppInitCallback())
            .filter { it.isEnabled() }
            .sortedWith(compareByDescending<IAppCallback> { it.getPriority() }.thenBy { it.javaClass.name })
}
