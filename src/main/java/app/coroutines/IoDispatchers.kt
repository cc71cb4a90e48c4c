package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The dispatchers the app's coroutines name: [io] for blocking reads (files, assets). */
object IoDispatchers {
    fun io(): CoroutineDispatcher = Dispatchers.IO

    /** The main thread, for work that touches views. */
    fun main(): CoroutineDispatcher = Dispatchers.Main

    /** [io], under the name BatteryMonitor calls it by. */
    fun getDispatcher(): CoroutineDispatcher = io()

    /** The main thread's dispatcher, whose `immediate` BatteryMonitor posts its state on. */
    fun getCallbackDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
}
