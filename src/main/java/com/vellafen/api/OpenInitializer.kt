/*
 * Runs at app startup through androidx.startup and depends on no other initializer. create first
 * sets up AppHolder and then the activity monitor. It then starts the shader, queues two workers
 * through ProxyWorker and registers the time-limit observers.
 */
package com.vellafen.api

import android.content.Context
import androidx.startup.Initializer
import app.android.util.AppHolder
import app.ab.work.TimeLimitManager
import app.shader.Shader
import app.version.delay.AppVersionsWorker
import app.version.delay.ConfigCheckWorker
import com.vellafen.api.manager.worker.ProxyWorker

class OpenInitializer : Initializer<Boolean> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context): Boolean {
        AppHolder.init(context = context)
        // Must come after AppHolder.init, since it reads the application that call stores.
        ApiActivityMonitor.getInstance().init(AppHolder.application)
        Shader.getInstance().init(context)
        // the config checks that nothing else starts: missing config parts, app versions, the A/B time limit
        ProxyWorker.schedule(ConfigCheckWorker::class.java, 0)
        ProxyWorker.schedule(AppVersionsWorker::class.java, 0)
        TimeLimitManager.registerObservers()
        return true
    }
}
