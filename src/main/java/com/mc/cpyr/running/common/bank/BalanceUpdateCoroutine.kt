/*
 * Runs the network step of a balance update: it calls reportSession on the API service, then
 * handles the result on the main thread. On success it puts the response data into the listener's
 * shared extras ref and resumes the given continuation with true. On failure it clears the app's
 * in-progress flag, dismisses the listener's loading dialog, logs the problem, shows a
 * request-failed toast and resumes with false.
 */
package com.mc.cpyr.running.common.bank

import app.ad.RequestFailedTip
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ui.dialog3.ToastUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BalanceUpdateCoroutine(
    private val continuation: Continuation<Boolean>,
    private val waiter: BalanceUpdateWaiter
) {

    /**
     * Only reportSession suspends here; the result handling is launched on Dispatchers.Main, so
     * run can return before the continuation is resumed.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            val service = AppConfig.getApiService()
            val apiResp = service.reportSession()
            scope.launch(Dispatchers.Main) {
                // Only code 200 counts as success; any other code fails even if data is present.
                if (apiResp.code == 200) {
                    val resp = apiResp.data
                    // A null data field is replaced by a fallback string, so extras never receives
                    // null.
                    val ds = if (resp != null) resp else StringDecoder.decryptString(byteArrayOf(), 61)
                    waiter.listener.extras.element = ds
                    continuation.resume(true)
                } else {
                    val app = AppConfig.instance
                    app.getInProgressFlag().set(false)
                    waiter.listener.loadingDialog.dismissAllowingStateLoss()
                    val logger = AppConfig.getLogger()
                    logger.print(
                        StringDecoder.decryptString(byteArrayOf(), 22) + apiResp.message +
                            ByteStringDecryptor.decryptString(byteArrayOf(), 149) + apiResp.result + "]"
                    )
                    ToastUtils.showToastRes(RequestFailedTip)
                    continuation.resume(false)
                }
            }
        } catch (err: Exception) {
            // Reached when getApiService or reportSession throws; the flag is cleared on the
            // calling dispatcher, while the UI cleanup and resume(false) are posted to the main
            // thread.
            val app = AppConfig.instance
            app.getInProgressFlag().set(false)
            scope.launch(Dispatchers.Main) {
                val logger = AppConfig.getLogger()
                logger.print(ByteStringDecryptor.decryptString(byteArrayOf(), 173) + err.message)
                ToastUtils.showToastRes(RequestFailedTip)
                waiter.listener.loadingDialog.dismissAllowingStateLoss()
                continuation.resume(false)
            }
        }
    }
}
