/*
 * Application setup callback. onCreate installs the crash handler and registers activity lifecycle
 * trackers with both the platform and ApiActivityMonitor. It then hands the ad manager a
 * StartupCheck that decides each AdRequest from LaunchGuard checks. The other hooks do nothing.
 */
package app.setup

import android.app.Application
import android.content.Context
import app.ad.lifecycle.AdActivityLifecycle
import app.ad.request.AdRequest
import app.ad.wrapper.AdManagerHolder
import app.analytics.lifecycle.ActivityLifecycleTracker
import app.bootstrap.LaunchGuard
import app.codec.ByteStringDecryptor
import app.menu.model.Transformer
import app.session.SessionTracker
import app.system.CrashHandler
import com.dn.vi.app.base.app.callback.IAppCallback
import com.vellafen.api.ApiActivityMonitor

class AppSetupCallback : IAppCallback {
    companion object {
        init {
            // Evaluated at class load; the result is not used.
            ByteStringDecryptor.decryptString(byteArrayOf(), 54)
        }
    }

    /**
     * Returns true if a splash is due, the locale matches, or, only when no splash is due,
     * canShowAd passes. For example, splash false, canShowAd true and locale false gives true.
     * When splash is true, canShowAd is never called. The AdRequest argument is not read.
     */
    class StartupCheck(val application: Application) : Transformer<AdRequest, Boolean> {
        override fun apply(it: AdRequest): Boolean {
            val splash = LaunchGuard.shouldShowSplash()
            val ad = if (!splash) {
                LaunchGuard.canShowAd(application)
            } else false
            val region = LaunchGuard.isLocaleMatch()
            // recordError(1) runs whenever the locale matches, whatever the other two checks
            // return.
            if (region) {
                LaunchGuard.recordError(1)
            }
            return ad || splash || region
        }
    }

    override fun onCreate(application: Application) {
        CrashHandler.instance.install()
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.instance)
        // These two callbacks are added to ApiActivityMonitor, separately from the platform
        // registration above.
        ApiActivityMonitor.getInstance().callbacks.add(AdActivityLifecycle.getInstance())
        ApiActivityMonitor.getInstance().callbacks.add(SessionTracker.listenerLazy.create())
        AdManagerHolder.lazyManager.get().register(StartupCheck(application))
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
        // Priority 0, against Int.MAX_VALUE - 1 in AppLifecycleCallback.
        return 0
    }

    override fun onLowMemory(application: Application) {
    }

}
