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
        listener.scope.launch(Dispatchers.IO) {
            try {
                val response: AdResult = AppConfig.getApiServiceOf(AppConfig.instance).submitReport(
                    listener.goldType.getValue(),
                    listener.element, listener.sessionId, listener.retryId
                )
                launch(Dispatchers.Main) {
                    if (response.code() == 200) {
                        val config = AppConfig.instance
                        response.setSession(listener.element)
                        listener.sessionHolder.store(response)
                        config.setRetryCount(response.getBalance())
                        config.setAmount(listener.goldType, response.getDays())
                        config.setAmount(GoldType.AMOUNT_DAY, response.getLimit().toIntOrNull() ?: 0)
                        AppConfig.getLevelLiveDataOf(config).setValue(config.getRetryCount())
                        AppConfig.getLoggerOf(config).log(ByteStringDecryptor.decode(byteArrayOf(), 140))
                    } else {
                        AppConfig.getLoggerOf(AppConfig.instance).log(StringDecoder.decode(byteArrayOf(), 245) + response.getMessage() + ByteStringDecryptor.decode(byteArrayOf(), 125) + response.getDetail() + "]")
                        ToastUtils.showToastRes(ToastTexts.requestFailed)
                    }
                    listener.dialog.dismissAllowingStateLoss()
                    AppConfig.instance.getInProgressFlag().set(false)
                    resumer.resume(false)
                }
            } catch (e: Exception) {
                AppConfig.instance.getInProgressFlag().set(false)
                launch(Dispatchers.Main) {
                    AppConfig.getLoggerOf(AppConfig.instance).log(StringDecoder.decode(byteArrayOf(), 208) + e.message)
                    ToastUtils.showToastRes(ToastTexts.requestFailed)
                    listener.dialog.dismissAllowingStateLoss()
                    resumer.resume(false)
                }
            }
        }

    }
}
