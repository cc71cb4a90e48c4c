/*
 * Registers an ad filter while app startup is unfinished, and the other lifecycle hooks do
 * nothing. On onCreate, the startup gate is checked, and if the stage is not done,
 * PermissionStateFilter is added to the current ad manager. The filter then decides each ad
 * key-value item from SDK state and a config integer.
 */
package app.init4

import android.app.Application
import android.content.Context
import app.ad.request.AdKeyValue
import app.ads.wrapper.AdManagerHolder
import app.bootstrap.SdkManager
import ad.config.ConfigManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import app.menu.model.ItemFunction
import app.startup.StartupGate
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {
    override fun onTrimMemory(application: Application, level: Int) {}
    override fun onTerminate(application: Application) {}

    override fun onLowMemory(application: Application) {}
    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onCreate(application: Application) {
        val stage = StartupGate.currentStage()
        // Once the gate reports the current stage done, no filter is registered for this process.
        if (StartupGate.isDone(stage)) return
        AdManagerHolder.manager.current().addFilter(PermissionStateFilter)
    }

    override fun getPriority(): Int = 10

    private object PermissionStateFilter : ItemFunction<AdKeyValue, Boolean> {
        override fun apply(item: AdKeyValue): Boolean {
            // The condition short-circuits, so the config is read only after both SDK checks pass;
            // a missing config value defaults to 0 and so counts as granted.
            val granted = SdkManager.isInitialized() &&
                SdkManager.checkPermissionFlag() &&
                ConfigManager.getInt(StringDecoder.decode(byteArrayOf(), 129), 0) == 0
            // checkPermissionFlag is called a second time here to build the message, alongside the
            // result and the item's namespace.
            Logger.getRootPath(ByteStringDecryptor.decode(byteArrayOf(), 24) + granted + StringDecoder.decode(byteArrayOf(), 200) + item.namespace + StringDecoder.decode(byteArrayOf(), 253) + SdkManager.checkPermissionFlag())
            return granted
        }
    }
}
