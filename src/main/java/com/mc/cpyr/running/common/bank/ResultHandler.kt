/*
 * Turns an integer status into a feedback request. On status -1 it sends feedback over the API on
 * the IO dispatcher, then applies the result on the main dispatcher. A response with code 200
 * stores amounts in AppConfig and publishes the retry count; any other code is logged. Either way
 * the response goes to the caller's LiveData, the loading dialog is dismissed and the shared
 * in-progress flag is cleared. A thrown exception also clears the flag and dismisses the dialog,
 * and shows a failure toast.
 */
package com.mc.cpyr.running.common.bank

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.core.lib.common.module.R
import app.activity.WithdrawResponse
import app.ad.dialog.LoadingDialogFragment
import app.ui.dialog3.ToastUtils
import app.codec.ByteStringHelperB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultHandler(
    private val scope: LifecycleCoroutineScope,
    private val feedbackType: String,
    private val feedbackContent: String,
    private val callback: MutableLiveData<WithdrawResponse>,
    private val dialog: LoadingDialogFragment
) : (Int) -> Unit {

    /**
     * Delegates to handleResult, so an instance can be passed anywhere a (Int) -> Unit is
     * expected.
     */
    override fun invoke(status: Int) {
        handleResult(status)
    }

    fun handleResult(status: Int) {
        // Only -1 starts any work; every other status returns at once and leaves the dialog and
        // the in-progress flag untouched.
        when (status) {
            -1 -> {
                // The request runs in the background; results are applied from a nested coroutine.
                scope.launch(Dispatchers.IO) {
                    try {
                        val response = AppConfig.getApiService()
                            .submitFeedback(feedbackType, feedbackContent)
                        // Child coroutine of the IO one, so the AppConfig updates, dialog
                        // dismissal and LiveData posts run on the main thread.
                        launch(Dispatchers.Main) {
                            if (response.code == 200) {
                                AppConfig.instance.setRetryCount(response.amount)
                                AppConfig.instance.setAmount(
                                    GoldType.AMOUNT_DAY,
                                    response.amountDay.toIntOrNull() ?: 0
                                )
                                AppConfig.instance.setAmount(GoldType.DAILY, response.daily)
                                AppConfig.getLevelLiveData().postValue(AppConfig.getRetryCount())
                            } else {
                                val errorMsg = response.message
                                AppConfig.getLogger().print(
                                    ByteStringHelperB.decryptString(byteArrayOf(), 247) + response.result +
                                        ByteStringHelperB.decryptString(byteArrayOf(), 61) + errorMsg + "]"
                                )
                            }
                            // Runs for success and error codes alike, so observers also see
                            // non-200 responses.
                            callback.postValue(response)
                            dialog.dismissAllowingStateLoss()
                            AppConfig.instance.getInProgressFlag().set(false)
                        }
                    } catch (e: Exception) {
                        // Cleared at once on the IO thread, before the main-thread toast and
                        // dismissal run.
                        AppConfig.instance.getInProgressFlag().set(false)
                        launch(Dispatchers.Main) {
                            AppConfig.getLogger().print(
                                ByteStringHelperB.decryptString(byteArrayOf(), 153) + e.message
                            )
                            ToastUtils.showToastRes(R.string.gold_failed)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }
}
