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

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            val result = AppConfig.apiService.saveGoldRecord(goldType.value, source, detail, remark)
            // The result is applied on the main thread.
            coroutineScope.launch(Dispatchers.Main) {
                if (result.code == 200) {
                    mutableState.update(result)
                    AppConfig.updateUserInfo(result.data)
                    AppConfig.setGold(goldType, result.goldAmount)
                    AppConfig.goldState.update(AppConfig.totalGold)
                } else {
                    AppConfig.errorReporter.report(
                        ByteStringDecryptor.decrypt(byteArrayOf(), 149) + result.status +
                            StringDecoder.decode(byteArrayOf(), 4) + result.message + "]"
                    )
                }
                AppConfig.requestInProgress.set(false)
            }
        } catch (e: Exception) {
            AppConfig.requestInProgress.set(false)
            e.printStackTrace()
        }
    }
}
