/*
 * Submits a gold record of the given type, source, detail and remark through the API service and
 * applies the reply on the main thread. A 200 code updates the state holder, the retry count, the
 * amount stored for this gold type and the level LiveData, while any other code is only logged.
 * The in-progress flag is cleared after any reply and after an exception from the call.
 */
package com.mc.cpyr.running.common.bank

import app.activity.AdResult
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.state.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveGoldRecordCoroutine(
    private val goldType: GoldType,
    private val source: String,
    private val detail: String,
    private val remark: String,
    private val mutableState: StateHolder<AdResult>
) {

    /**
     * Suspends on the network call in the caller's context, and uses the scope only to move the
     * result handling to the main thread.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            val result = AppConfig.getApiService().submitReport(goldType.value, source, detail, remark)
            // The result is applied on the main thread.
            coroutineScope.launch(Dispatchers.Main) {
                if (result.code == 200) {
                    mutableState.update(result)
                    AppConfig.setRetryCount(result.amount)
                    AppConfig.setAmount(goldType, result.num)
                    AppConfig.getLevelLiveData().value = AppConfig.getRetryCount()
                } else {
                    AppConfig.getLogger().print(
                        ByteStringDecryptor.decrypt(byteArrayOf(), 149) + result.res +
                            StringDecoder.decode(byteArrayOf(), 4) + result.message + "]"
                    )
                }
                AppConfig.getInProgressFlag().set(false)
            }
        } catch (e: Exception) {
            AppConfig.getInProgressFlag().set(false)
            e.printStackTrace()
        }
    }
}
