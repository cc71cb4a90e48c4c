/*
 * Wires app-level setup into the application lifecycle callbacks. In attachBaseContext it sets an
 * SdkConfigImpl as the service locator's provider and then initializes the ad SDK. In onCreate it
 * runs the ad SDK's one-time init and then registers the loggers. The memory and terminate
 * callbacks do nothing.
 */
package app.init3

import android.app.Application
import android.content.Context
import app.ad.sdk.AdSdk
import app.codec.ByteStringDecryptor
import app.locator.ServiceLocator
import app.logging.AlternateLogger
import app.logging.DelegatingLogger
import app.logging.core.Logger
import app.logging.platform.LoggingPlatform
import com.dn.vi.app.base.app.callback.IAppCallback
import sdk.config.kinetic.SdkConfigImpl

/**
 * App 层初始化代码
 */
class AppInitializer : IAppCallback {

    companion object {
        // 类加载时调用一次解码
        init {
            ByteStringDecryptor.decode(byteArrayOf(), 135)
        }
    }

    /**
     * 回调优先级
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun onLowMemory(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    /**
     * The provider is set before AdSdk.init, so the ad SDK is initialized after a provider exists.
     */
    override fun attachBaseContext(application: Application, context: Context) {
        ServiceLocator.getInstance().setProvider(SdkConfigImpl())
        AdSdk.getInstance().init(application, context)
    }

    /**
     * Runs after attachBaseContext, so the ad SDK's initOnce follows its earlier init.
     */
    override fun onCreate(application: Application) {
        AdSdk.getInstance().initOnce(application)
        Logger.getInstance().addLogger(AlternateLogger())
        // The platform logger is set only after the alternate logger has been added.
        LoggingPlatform.getInstance().setLogger(DelegatingLogger())
    }

    override fun onTerminate(application: Application) {}

    class Placeholder
}
