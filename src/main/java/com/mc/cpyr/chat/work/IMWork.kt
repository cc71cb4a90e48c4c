/*
 * Ties a polling service to a lifecycle owner. After registration, ON_START starts
 * PollingService.launcher with the application context, and ON_DESTROY stops it. Each callback
 * logs only when DebugLog level 1 is enabled. The companion's MutableLiveData of MessageRecord is
 * shared by every instance.
 */
package com.mc.cpyr.chat.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.base.core.lib.util.log.DebugLog
import app.log.Logger
import app.common.context.AppContextHolder
import app.ads.config.MessageRecord
import polling.ply.PollingService

class IMWork : LifecycleObserver {
    companion object {
        val messageStore = MutableLiveData<MessageRecord>()
    }


    /**
     * Nothing starts until this runs. addObserver also replays the events the owner has already
     * passed, so an already-started owner calls connect at once.
     */
    fun registerLifecycle(owner: LifecycleOwner) = owner.lifecycle.addObserver(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun connect() {
        if  (DebugLog.isEnabled(1)) {
            Logger.getLogger(ByteStringDecryptor.decryptString(byteArrayOf(), 150)+ IMWork::class.java.simpleName)
                .log(StringDecoder.decryptString(byteArrayOf(), 113)
                    .toString())
        }
        PollingService.launcher.start(AppContextHolder.appContext)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        if  (DebugLog.isEnabled(1)) {
            Logger.getLogger(
                StringDecoder.decryptString(byteArrayOf(), 224)+ IMWork::class.java.simpleName)
                .log(ByteStringDecryptor.decryptString(byteArrayOf(), 173)
                    .toString())
        }
        PollingService.launcher.stop(AppContextHolder.appContext)
    }
}
