package app.kinetic.config

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the config SDK delivers after a sync: the config and user info, to each [Callback] on the
 * main thread. [start]/[stop] follow the app-info provider; [setUser] names the user the config is
 * fetched for.
 */
class ConfigRepository private constructor() {

    interface Callback {
        fun onResult(cfginfo: String?, udinfo: String?)
    }

    private val main = Handler(Looper.getMainLooper())
    private val callbacks = CopyOnWriteArrayList<Callback>()

    var user: String = ""
        private set

    var started = false
        private set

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

    /** Hands one sync's config and user info (null when none came) to the callbacks. */
    fun deliver(cfginfo: String?, udinfo: String?) {
        main.post { callbacks.forEach { it.onResult(cfginfo, udinfo) } }
    }

    companion object {
        private val lazyInstance by lazy { ConfigRepository() }

        fun getInstance(): ConfigRepository = lazyInstance
    }
}
