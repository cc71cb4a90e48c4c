/*
 * Logs each AdResult, stores its retry count in AdManager.adType, then calls the single AdCallback
 * method that matches the status. The status-to-method table is the inverse of AdCallbackAdapter,
 * so adapting the callback reproduces the original status. Any status not listed is ignored after
 * logging.
 */
package app.ad.dialog4

import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback as ResultConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 记录广告结果，并按广告状态分发到 AdCallback 对应的回调
 */
class AdStatusListener(private val callback: AdCallback) : ResultConsumer<AdResult<AdRequestInfo>> {
    override fun accept(result: AdResult<AdRequestInfo>) {
        val manager = AdManager
        manager.createAdLoader().log(StringDecoder.decryptString(byteArrayOf(), 61) + result + "]")
        // A result with null data resets adType to 0, so the field always reflects the latest
        // result, not the largest one seen.
        manager.adType = result.data?.retryCount ?: 0
        manager.createAdLoader().log(ByteStringDecryptor.decryptString(byteArrayOf(), 115) + manager.adType + "]")
        when (result.status) {
            AdStatus.NORMAL -> callback.onPause()

            AdStatus.LOAD_SUCCESS -> {
                callback.onReward()
            }

            AdStatus.LOAD_END -> {
                callback.onResume()
            }

            AdStatus.SHOW_SUCCESS -> {
                // On a successful show, the toast appears before onStop runs, and only while
                // AdManager.enabled is true.
                if(manager.enabled){
                    manager.showToast()
                }
                callback.onStop()
            }

            AdStatus.CLICK -> {
                callback.onClick()
            }

            AdStatus.REWARD -> {
                // 当广告奖励的时候，回调这个方法
                callback.onStart()
            }

            AdStatus.CLOSE -> {
                // 当广告关闭的时候，回调这个方法
                callback.onClose()
            }

            // The message is forwarded only for ERROR; every other branch drops it.
            AdStatus.ERROR -> {
                // 当广告出错的时候，将错误信息传递给AdCallback的onError方法
                callback.onError(result.message)
            }

            else -> {

            }
        }
    }
}
