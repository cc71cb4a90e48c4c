/*
 * Submits a report through the API service on an IO coroutine, then handles the reply on the main
 * thread. A code-200 response updates the shared session holder and app config; any other outcome
 * logs the error and shows a failure toast. Every path dismisses the loading dialog before
 * resuming, so the caller stays suspended until the request settles.
 */
package com.mc.cpyr.running.common.bank

import app.activity.AdResult
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.task.SuspendTask
import app.texts.ToastTexts
import app.ui.dialog3.ToastUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BalanceUpdateSuspend(private val listener: BalanceUpdateListener) : SuspendTask.Step() {
    // Both the success and the failure path resume with false.
    override suspend fun run(): Boolean = suspendCoroutine { cont ->
        val resumer = SuspendTask.ContinuationWrapper(cont)
        // The request runs on IO, while result handling and UI work are relaunched on Main as
        // child coroutines of the same scope.
        listener.scope.launch(Dispatchers.IO) {
            try {
                val response: AdResult = AppConfig.getApiService().submitReport(
                    listener.type.value,
                    listener.extras.element, listener.sessionId, listener.source
                )
                launch(Dispatchers.Main) {
                    // Only code 200 updates state; any other code logs the message and extra and
                    // leaves config untouched.
                    if (response.code == 200) {
                        val config = AppConfig.instance
                        // The listener's extras value replaces the response's extra before the
                        // session holder receives the response.
                        response.extra = listener.extras.element
                        listener.sessionHolder.update(response)
                        config.setRetryCount(response.amount)
                        config.setAmount(listener.type, response.num)
                        // A day amount that is not an integer, such as "abc" or "", is stored as
                        // 0.
                        config.setAmount(GoldType.AMOUNT_DAY, response.amountDay.toIntOrNull() ?: 0)
                        // Publishes the retry count that was just stored, so observers see the new
                        // value.
                        AppConfig.getLevelLiveData().setValue(config.getRetryCount())
                        AppConfig.getLogger().log(ByteStringDecryptor.decode(byteArrayOf(), 140))
                    } else {
                        AppConfig.getLogger().log(StringDecoder.decode(byteArrayOf(), 245) + response.message + ByteStringDecryptor.decode(byteArrayOf(), 125) + response.extra + "]")
                        ToastUtils.showToastRes(ToastTexts.requestFailed)
                    }
                    listener.loadingDialog.dismissAllowingStateLoss()
                    // The shared in-progress flag is cleared for both success and error codes
                    // before the caller resumes.
                    AppConfig.instance.getInProgressFlag().set(false)
                    resumer.resume(false)
                }
            } catch (e: Exception) {
                // Here the flag is cleared on the IO thread before the switch to Main, whereas the
                // response path clears it on Main.
                AppConfig.instance.getInProgressFlag().set(false)
                launch(Dispatchers.Main) {
                    AppConfig.getLogger().log(StringDecoder.decode(byteArrayOf(), 208) + e.message)
                    ToastUtils.showToastRes(ToastTexts.requestFailed)
                    listener.loadingDialog.dismissAllowingStateLoss()
                    resumer.resume(false)
                }
            }
        }

    }
}
