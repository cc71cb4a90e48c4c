/*
 * Provides an app-lifecycle callback. Its onCreate copies the subclass's name-to-Navigator map
 * into ModuleRegistry, and every other lifecycle hook does nothing.
 */
package app.base

import android.app.Application
import android.content.Context
import app.nav.route.Navigator
import com.dn.vi.app.base.app.callback.IAppCallback

abstract class BaseAppCallback : IAppCallback {

    /**
     * These keys are the names that ModuleRegistry.getModule compares with an ad slot's label.
     */
    abstract fun getModules(): Map<String, Navigator>

    /**
     * Every subclass gets priority 1000 unless it overrides this.
     */
    override fun getPriority() = 1000

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onCreate(application: Application) {
        ModuleRegistry.registerAll(getModules())
    }

    override fun onTerminate(application: Application) {}
    override fun onLowMemory(application: Application) {}
    override fun attachBaseContext(application: Application, context: Context) {}

    override fun isEnabled() = super.isEnabled()
}
