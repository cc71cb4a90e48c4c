package com.base.common.core.ext.bus

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * A bus of values by key: each key keeps the last value posted under it, for whoever observes or
 * reads that key (pages hand each other their arguments this way).
 */
class LiveBus private constructor() {

    private val channels = ConcurrentHashMap<String, MutableLiveData<Any>>()

    /** Hands [value] to the observers of [key] (at once on the main thread, else posted to it). */
    fun post(key: String, value: Any) {
        val channel = channels.getOrPut(key) { MutableLiveData() }
        if (Looper.myLooper() == Looper.getMainLooper()) channel.value = value else channel.postValue(value)
    }

    /** The last value posted under [key]. */
    fun get(key: String): Any? = channels[key]?.value

    companion object {
        private val shared = LiveBus()

        @get:JvmName("sharedInstance")
        val instance: LiveBus get() = shared

        @JvmStatic
        fun getInstance(): LiveBus = shared
    }
}
