package app.platform.cfg.client.sync

import android.os.Handler
import android.os.Looper
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/** The config SDK's result code for each config type, handed to the [ConfigListener] on the main thread. */
class ConfigRepository private constructor() {

    interface ConfigListener {
        fun onConfigResult(type: CFGTYPE?, code: CFGCODE?)
    }

    private val main = Handler(Looper.getMainLooper())
    private var listener: ConfigListener? = null

    fun setListener(listener: ConfigListener) {
        this.listener = listener
    }

    /** Hands the result of one config type on. */
    fun dispatch(type: CFGTYPE, code: CFGCODE) {
        main.post { listener?.onConfigResult(type, code) }
    }

    companion object {
        private val lazyInstance by lazy { ConfigRepository() }

        fun getInstance(): ConfigRepository = lazyInstance
    }
}
