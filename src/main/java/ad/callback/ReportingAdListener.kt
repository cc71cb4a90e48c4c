/*
 * Turns the ad SDK's Reporter callbacks into status dispatches on the controller, logging each one
 * with a tag built from the ad unit id and the time since construction. Show errors become
 * SHOW_FAILED, showing becomes SHOW_SUCCESS, reward becomes REWARD, close becomes CLOSE, and click
 * becomes CLICK. Timeouts and failWithMessage become ERROR. Because the base class drops repeats,
 * duplicate SDK callbacks change the status only once, except for clicks.
 */
package ad.callback

import app.ads.wrapper.AdPlatformName
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.AdLogger
import app.sdk.ad.listener.AdError
import app.sdk.ad.listener.api.Reporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam

open class ReportingAdListener(val adUnitId: String) : AdStateController(), Reporter {

    /**
     * Built once per instance, so every log line from this listener carries the same ad unit id.
     */
    private val tag = ByteStringDecryptor.decrypt(byteArrayOf(), 230) + adUnitId + "]"


    /**
     * Passes the caller's message through as the ERROR status message. It has no effect if an
     * error was already dispatched.
     */
    protected fun failWithMessage(message: String) {
        AdLogger.log(AdPlatformName, tag, "${ByteStringDecryptor.decrypt(byteArrayOf(), 236)}$elapsedTime${ByteStringDecryptor.decrypt(byteArrayOf(), 13)}")
        dispatchStatus(AdStatus.ERROR, message)
    }

    /**
     * Shares closeFired with onAdclosed, so whichever close arrives first is the only one that
     * updates the status.
     */
    fun closeAd(message: String = ByteStringDecryptor.decrypt(byteArrayOf(), 22)) {
        AdLogger.log(AdPlatformName, tag, "${ByteStringDecryptor.decrypt(byteArrayOf(), 117)}$elapsedTime${ByteStringDecryptor.decrypt(byteArrayOf(), 117)}")
        dispatchStatus(AdStatus.CLOSE, message)
    }

    override fun onAdError(adError: AdError?) {
        AdLogger.log(AdPlatformName, tag, "${ByteStringDecryptor.decrypt(byteArrayOf(), 116)}$elapsedTime${ByteStringDecryptor.decrypt(byteArrayOf(), 224)}${adError?.errorMessage()}")
        // Skips dispatching once a show result is recorded. dispatchOnce would drop it anyway;
        // this check avoids the post.
        if (!isShowResultFired) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onAdshowError(param: ADParam?, adError: AdError?) {
        AdLogger.log(AdPlatformName, tag, "${StringDecoder.decode(byteArrayOf(), 133)}$elapsedTime${StringDecoder.decode(byteArrayOf(), 119)}${adError?.errorMessage()}")
        if (!isShowResultFired) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onAdshowed(param: ADParam?) {
        AdLogger.log(AdPlatformName, tag, "${StringDecoder.decode(byteArrayOf(), 56)}$elapsedTime${ByteStringDecryptor.decrypt(byteArrayOf(), 172)}")
        // There is no pre-check here. dispatchOnce discards this if a show failure was recorded
        // first.
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun rewardSucess(param: ADParam?) {
        AdLogger.log(AdPlatformName, tag, "${StringDecoder.decode(byteArrayOf(), 155)}$elapsedTime${ByteStringDecryptor.decrypt(byteArrayOf(), 103)}")
        dispatchStatus(AdStatus.REWARD)
    }

    override fun onAdclosed(param: ADParam?) {
        AdLogger.log(AdPlatformName, tag, "${ByteStringDecryptor.decrypt(byteArrayOf(), 198)}$elapsedTime${ByteStringDecryptor.decrypt(byteArrayOf(), 128)}")
        dispatchStatus(AdStatus.CLOSE)
    }

    override fun onAdClicked(param: ADParam?) {
        AdLogger.log(AdPlatformName, tag, "${ByteStringDecryptor.decrypt(byteArrayOf(), 129)}$elapsedTime${ByteStringDecryptor.decrypt(byteArrayOf(), 242)}")
        // Dispatched on every click, because CLICK is not once-only.
        dispatchStatus(AdStatus.CLICK)
    }

    override fun onTimeout() {
        AdLogger.log(AdPlatformName, tag, "${ByteStringDecryptor.decrypt(byteArrayOf(), 237)}$elapsedTime${StringDecoder.decode(byteArrayOf(), 135)}")
        // Uses errorFired like failWithMessage, so after a timeout any later ERROR dispatch is
        // ignored.
        dispatchStatus(AdStatus.ERROR, ByteStringDecryptor.decrypt(byteArrayOf(), 117))
    }
}
