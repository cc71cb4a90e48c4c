/*
 * Handles one ad source's load and show lifecycle, turning platform load callbacks and a timeout
 * into a sequence of dispatched AdStatus values. A timer starts at construction. The load then
 * ends through finishLoad or through onTimeout, and each of these emits LOAD_END, after
 * LOAD_FAILED where needed. A successful load of a known source type also puts a NativeAdWrapper
 * into the shared AdCache. load, show and onAdClicked only log.
 */
package ad.callback

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam
import ad.nativead.cache.NativeAdWrapper
import ad.platform.AdPlatformHelper
import ad.pool.cache.AdCache
import app.ad.request.AdKeyValue
import app.sdk.ad.error.AdListener
import app.ad.tracker.AdTracker
import app.ads.wrapper.AdPlatformName
import app.codec.ByteStringHelperB

/**
 * 广告源适配器：负责单个广告源的加载/展示生命周期与事件分发，并内置超时计时器。
 */
open class AdSourceAdapter(
    val adSource: AdKeyValue,
    val timeoutMillis: Long = 30000L
) : AdStateController(), AdTracker.AdLoadListener {

    /**
     * Prefix for every debug line in this class, ending with the source namespace.
     */
    private val logTag = ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 63) + adSource.namespace + "]"

    /**
     * With the default, onTimeout runs 30000 ms after construction unless finishLoad cancels the
     * timer first.
     */
    init {
        // 构造时立即开始计时
        startTimer(timeoutMillis)
    }

    // ================= 加载/展示 =================

    override fun load(listener: AdListener?) {
        AdPlatformName.debug(logTag, ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 43) + listener?.name())
    }

    /**
     * A load that never reported a result still ends with LOAD_FAILED before LOAD_END. Cancelling
     * the timer keeps onTimeout from emitting a second LOAD_FAILED and LOAD_END later.
     */
    override fun finishLoad() {
        AdPlatformName.debug(
            logTag,
            ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 158) + elapsedTime + ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 77)
        )
        // 若未触发过成功/失败，则标记失败
        if (!isLoadResultFired) {
            dispatchStatus(AdStatus.LOAD_FAILED)
        }
        dispatchStatus(AdStatus.LOAD_END)
        // 流程结束，取消计时
        cancelTimer()
    }

    override fun show(param: ADParam?, listener: AdListener?) {
        AdPlatformName.debug(
            logTag,
            ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 84) + AdPlatformHelper.describe(param) + ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 133) + listener?.name()
        )
    }

    // ================= AdLoadListener 回调 =================

    override fun onAdLoaded(param: ADParam?) {
        AdPlatformName.debug(
            logTag,
            ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 25) + status + ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 90) + elapsedTime + ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 44)
        )

        // 维护广告池
        if (param != null) {
            // A null param skips the pool update but still reaches the status dispatch below.
            val helper = AdPlatformHelper
            // Only source types that the platform helper contains are marked LOAD_SUCCESS and
            // cached, keyed by adSource.value.
            if (helper.contains(adSource.type)) {
                helper.updateStatus(param, AdStatus.LOAD_SUCCESS)
                val native = NativeAdWrapper(adSource, param)
                AdCache.getInstance().addEntry(adSource.value, native)
            }
        }

        // 分发状态
        if (!isLoadResultFired || !isErrorFired() || !isCloseFired) {
            // Skipped only when the load result, error and close flags are all already set.
            dispatchStatus(AdStatus.LOAD_SUCCESS)
        }
    }

    /**
     * 超时触发：由父类计时器调用。
     */
    override fun onTimeout() {
        AdPlatformName.debug(logTag, ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 105))
        // 派发失败状态
        dispatchStatus(AdStatus.LOAD_FAILED, ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 5))
        // 流程结束
        dispatchStatus(AdStatus.LOAD_END)
    }

    override fun onAdClicked() {
        AdPlatformName.debug(logTag, ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 125) + elapsedTime + ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 203))
    }
}
