package app.platform.cfg.client.sync

import android.app.Application
import android.content.Context
import com.vimedia.core.kinetic.api.Constant.CFGCODE

/**
 * Starts the config SDK: [init] once for the application, [start] a sync of what the [SyncConfig]
 * asks for. The config SDK fetches nothing here (no config server answers it), so each requested
 * type ends with FAIL_NET and no config or user info is delivered.
 */
object ConfigInitializer {

    var application: Application? = null
        private set

    fun init(app: Application) {
        application = app
    }

    fun initWith(application: Application, context: Context?) {
        init(application)
    }

    fun start(context: Context, config: SyncConfig) {
        if (application == null) init(context.applicationContext as Application)
        config.types.forEach { ConfigRepository.getInstance().dispatch(it, CFGCODE.FAIL_NET) }
        app.kinetic.config.ConfigRepository.getInstance().deliver(null, null)
    }
}
