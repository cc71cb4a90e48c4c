package com.mc.cpyr.running.common.bank

import app.activity.WithdrawResponse
import app.ad.FailureNotice
import app.ad.dialog.LoadingDialogFragment
import app.codec.StringDecoder
import app.state.StateHolder
import app.state.UiScope
import app.ui.dialog3.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionLambda(
    private val coroutineScope: UiScope,
    private val mutableState: StateHolder<WithdrawResponse>,
    private val loadingDialogFragment: LoadingDialogFragment
) : (Int) -> Unit {

    fun handleResult(which: Int) {
        if (-1 == which) {
            // The request runs on the IO dispatcher, its result is applied on the main thread.
            coroutineScope.launch(Dispatchers.IO) {
                try {
                    val response = AppConfig.apiService.getWithdrawInfo()
                    launch(Dispatchers.Main) {
                        if (response.code == 200) {
                            mutableState.update(response)
                            AppConfig.updateUserInfo(response.data)
                            AppConfig.setGold(GoldType.AMOUNT_DAY, response.amountDay.toIntOrNull() ?: 0)
                            AppConfig.goldState.update(AppConfig.totalGold)
                        } else {
                            AppConfig.errorReporter.report(
                                StringDecoder.decode(byteArrayOf(), 80) + response.status +
                                    StringDecoder.decode(byteArrayOf(), 69) + response.message + "]"
                            )
                            ToastUtils.show(FailureNotice)
                        }
                        loadingDialogFragment.dismissAllowingStateLoss()
                        AppConfig.requestInProgress.set(false)
                    }
                } catch (e: Exception) {
                    AppConfig.requestInProgress.set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.errorReporter.report(StringDecoder.decode(byteArrayOf(), 143) + e.message)
                        ToastUtils.show(FailureNotice)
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
