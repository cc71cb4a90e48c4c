/*
 * Acts as an (Int) -> Unit callback in which only the value -1 starts a config request to the API
 * service, and any other value does nothing. The request runs in the given scope on the IO
 * dispatcher. On a 200 code, the response is pushed into the state holder, its amounts are copied
 * into AppConfig, and the level LiveData is refreshed. Both the response path and the exception
 * path dismiss the loading dialog and clear the shared in-progress flag, and failures are logged
 * and shown as a toast.
 */
package com.mc.cpyr.running.common.bank

import app.activity.WithdrawResponse
import app.ad.FailureNotice
import app.ad.dialog.LoadingDialogFragment
import app.codec.StringDecoder
import app.state.StateHolder
import app.ui.dialog3.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionLambda(
    private val coroutineScope: CoroutineScope,
    private val mutableState: StateHolder<WithdrawResponse>,
    private val loadingDialogFragment: LoadingDialogFragment
) : (Int) -> Unit {

    fun handleResult(which: Int) {
        if (-1 == which) {
            // The request runs on the IO dispatcher, its result is applied on the main thread.
            coroutineScope.launch(Dispatchers.IO) {
                try {
                    val response = AppConfig.getApiService().fetchConfig()
                    launch(Dispatchers.Main) {
                        if (response.code == 200) {
                            mutableState.update(response)
                            AppConfig.setRetryCount(response.amount)
                            // A daily amount that is not an integer string, such as "12.5" or an
                            // empty string, is stored as 0.
                            AppConfig.setAmount(GoldType.AMOUNT_DAY, response.amountDay.toIntOrNull() ?: 0)
                            AppConfig.getLevelLiveData().value = AppConfig.getRetryCount()
                        } else {
                            AppConfig.getLogger().print(
                                StringDecoder.decode(byteArrayOf(), 80) + response.result +
                                    StringDecoder.decode(byteArrayOf(), 69) + response.message + "]"
                            )
                            ToastUtils.showToastRes(FailureNotice)
                        }
                        loadingDialogFragment.dismissAllowingStateLoss()
                        AppConfig.getInProgressFlag().set(false)
                    }
                } catch (e: Exception) {
                    AppConfig.getInProgressFlag().set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.getLogger().print(StringDecoder.decode(byteArrayOf(), 143) + e.message)
                        ToastUtils.showToastRes(FailureNotice)
                        loadingDialogFragment.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun invoke(which: Int) {
        handleResult(which)
    }
}
