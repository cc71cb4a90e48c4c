package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutines name: [io] for blocking reads (files, assets). */
object IoDispatchers {
    fun io(): CoroutineDispatcher = Dispatchers.IO

    /** The main thread, for work that touches views. */
    fun main(): CoroutineDispatcher = Dispatchers.Main
}
