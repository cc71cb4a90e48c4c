package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 协程调度器：o00OOO0 为 IO，o000Oooo 为 Default，OOOO0O0 为主线程
 */
object oOo00OO0 {

    fun o00OOO0(): CoroutineDispatcher = Dispatchers.IO

    fun o000Oooo(): CoroutineDispatcher = Dispatchers.Default

    fun OOOO0O0(): CoroutineDispatcher = Dispatchers.Main
}
