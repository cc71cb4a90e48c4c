/*
 * Hooks into app startup through IAppCallback. In onCreate it sets the ad retry and load limits
 * and subscribes an observer to the SDK ready state. Each time that state emits true, the shared
 * session manager is started. The other lifecycle hooks do nothing.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import app.ad.launch.SessionManager
import app.ad.scene.AdConfig
import app.bootstrap.SdkManager
import app.codec.StringDecoder
import com.dn.vi.app.base.app.callback.IAppCallback

class AppLifecycleCallback : IAppCallback {
    companion object {
        init {
            // Evaluated at class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 39)
        }
    }

    /**
     * A single object instance serves as the observer. It ignores false and calls start() again on
     * every true emission.
     */
    object ReadyObserver : Observer<Boolean> {
        override fun onChanged(it: Boolean) {
            if (it) {
                SessionManager.instance.start()
            }
        }
    }

    override fun onCreate(application: Application) {
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed explicitly.
        SdkManager.getReadyState().observeForever(ReadyObserver)
        AdConfig.instance.maxRetries = 1
        AdConfig.instance.loadLimit = 3
    }

    override fun onTerminate(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun getPriority(): Int {
        // The largest Int but one; AppSetupCallback returns 0 here.
        return Int.MAX_VALUE - 1
    }

    override fun onLowMemory(application: Application) {
    }

}
