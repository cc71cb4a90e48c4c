/*
 * Registers start-up routes when the application is created: both an entry with an empty key and
 * the "redenvelopes" key map to "/app/main" in the shared RouteSettings. Every other lifecycle
 * hook does nothing, and the priority is 0.
 */
package app.callback

import android.app.Application
import android.content.Context
import app.routing.RouteSettings
import com.dn.vi.app.base.app.callback.IAppCallback

class MainAppCallback() : IAppCallback {

    override fun onCreate(application: Application) {
        RouteSettings.getInstance().putSetting("", "/app/main")

        RouteSettings.getInstance().putSetting("redenvelopes", "/app/main")
    }


    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun getPriority(): Int {
        return 0
    }
}
