package com.mc.cpyr.running.common.bank

import app.codec.StringDecoder
import app.runner.TaskRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Runner task that completes with whether the balance update may go on.
 */
class BalanceUpdateWaiter(
    val listener: BalanceUpdateListener
) : TaskRunner.Task() {

    override suspend fun await(): Boolean = suspendCoroutine { cont ->
        val callback: Continuation<Boolean> = TaskRunner.TaskContinuation(cont)
        // A fetch is only needed for other session ids and for types other than NEW_USER and LOGIN_DAILY
        if (listener.sessionId != StringDecoder.decryptString(byteArrayOf(56), 9)) {
            val t = listener.type
            if (t == GoldType.NEW_USER || t == GoldType.LOGIN_DAILY) {
                callback.resume(true)
            } else {
                listener.scope.launch {
                    BalanceUpdateCoroutine(callback, this@BalanceUpdateWaiter).run(this)
                }
            }
        } else {
            callback.resume(true)
        }
    }
}
