package app.platform.cfg.client.sync

import android.os.Handler
import android.os.Looper
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The config SDK's results: the result code of each config type to the [ConfigListener], and the
 * delivered config and user info to each [Callback], on the main thread. [start]/[stop] turn the
 * delivery on and off; [setUser] names the user the config is fetched for.
 */
class ConfigRepository private constructor() {

    interface ConfigListener {
        fun onConfigResult(type: CFGTYPE?, code: CFGCODE?)
    }

    interface Callback {
        fun onResult(cfginfo: String?, udinfo: String?)
    }

    private val main = Handler(Looper.getMainLooper())
    private val callbacks = CopyOnWriteArrayList<Callback>()
    private var listener: ConfigListener? = null

    var user: String = ""
        private set

    var started = false
        private set

    fun setListener(listener: ConfigListener) {
        this.listener = listener
    }

    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun setUser(userId: String) {
        user = userId
    }

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    /** Hands the results of one sync on: each type's code, then the config and user info. */
    fun dispatch(results: Map<CFGTYPE, CFGCODE>, cfginfo: String?, udinfo: String?) {
        main.post {
            if (!started) return@post
            results.forEach { (type, code) -> listener?.onConfigResult(type, code) }
            callbacks.forEach { it.onResult(cfginfo, udinfo) }
        }
    }

    companion object {
        private val instance by lazy { ConfigRepository() }

        fun getInstance(): ConfigRepository = instance
    }
}
