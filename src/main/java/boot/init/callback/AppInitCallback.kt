/*
 * Does app-wide setup through IAppCallback. In onCreate it registers an ActivityLifecycleTracker
 * with the application and then calls RegistryLoader.register. The other hooks are empty.
 */
package boot.init.callback

import android.app.Application
import android.content.Context
import app.analytics.lifecycle.ActivityLifecycleTracker
import app.registry.RegistryLoader
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * APP初始化实现类
 */
class AppInitCallback : IAppCallback {

    /**
     * Int.MAX_VALUE - 1 is far above the 0 that ScenesAppCallback returns as its priority.
     */
    override fun getPriority(): Int = Int.MAX_VALUE - 1

    override fun onPreCreate(application: Application) {
        // do nothing
    }

    override fun onCreate(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        RegistryLoader.register()
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }
}
