/*
 * Picks a rewarded ad type by a weighted random draw over the counts in adCounter, turns the type
 * into a tag string and shows an ad dialog under that tag. The dialog reports back through
 * StatusCallback, which checks a successful show for a positive retry count before passing every
 * result on to the caller's callback. adCounter is shared mutable state read on each pick, and
 * while it is null every pick is VIDEO.
 */
package app.ad.reward

import app.menu.model.AdCallback
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import ad.dialog.AdDialogFragment
import app.base.core.common.util.log.DebugLog
import app.log.Logger
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ads.config.AdConfig
import com.mc.cpyr.rgp.model.utils.AwardAdType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import androidx.fragment.app.FragmentManager

object AwardAdManager {
    @JvmField
    var adCounter: AdConfig? = null

    fun show2(
        bind: FragmentManager,
        callFun: AdCallback<AdResult<AdRequestInfo>>
    ) {
        val adType = pickAdType()
        val tag = when (adType) {
            AwardAdType.VIDEO -> ByteStringDecryptor.decryptString(ByteArray(0), 184)
            AwardAdType.SPLASH -> ByteStringDecryptor.decryptString(ByteArray(0), 208)
            AwardAdType.PLAQUE -> StringDecoder.decode(ByteArray(0), 226)
        }
        // The same tag goes into the dialog args and becomes the fragment tag in showDialog.
        showDialog(tag, bind, callFun)
    }

    // Picks an ad type at random, weighted by the configured counts.
    fun pickAdType(): AwardAdType {
        val conf = this.adCounter ?: return AwardAdType.VIDEO
        // Consecutive ranges split 1..total: with video=3, splash=2 and plaque=5 they are 1..3,
        // 4..5 and 6..10, and a zero count gives an empty range such as 1..0.
        val rangeVideo = (1..conf.video)
        val rangeSplash = (rangeVideo.last + 1)..(rangeVideo.last + conf.splash)
        val rangePlaque = (rangeSplash.last + 1)..(rangeSplash.last + conf.plaque)

        if (DebugLog.isLoggable(1)) {
            Logger.create(StringDecoder.decode(ByteArray(0), 7) + AwardAdManager::class.java.simpleName)
                .also { it.log(ByteStringDecryptor.decryptString(ByteArray(0), 203) + rangeVideo + ByteStringDecryptor.decryptString(ByteArray(0), 130) + rangeSplash + StringDecoder.decode(ByteArray(0), 88) + rangePlaque) }
        }

        val totalWeight: Int = conf.video + conf.splash + conf.plaque
        // Draws uniformly from 1..total inclusive, so each type wins with probability count/total;
        // a total of 0 yields 0, which lies in no range.
        val randomWeight: Int = if (totalWeight > 0) Random.nextInt(1, totalWeight + 1) else 0

        if (DebugLog.isLoggable(1)) {
            Logger.create(ByteStringDecryptor.decryptString(ByteArray(0), 244) + AwardAdManager::class.java.simpleName)
                .also { it.log(ByteStringDecryptor.decryptString(ByteArray(0), 106) + randomWeight) }
        }

        // With the counts above, a draw of 5 falls in 4..5 and picks SPLASH; a draw found in no
        // range, as when all counts are zero, falls back to VIDEO.
        return when {
            rangeVideo.contains(randomWeight) -> AwardAdType.VIDEO
            rangeSplash.contains(randomWeight) -> AwardAdType.SPLASH
            rangePlaque.contains(randomWeight) -> AwardAdType.PLAQUE
            else -> AwardAdType.VIDEO
        }
    }

    fun showDialog(
        tag: String,
        bind: FragmentManager,
        callback: AdCallback<AdResult<AdRequestInfo>>
    ) {
        // StatusCallback wraps the caller's callback so that the retry count is checked before the
        // caller sees the result.
        AdDialogFragment.Factory.create(
            AdDialogFragment.AdArgs(tag, true, false, true),
            StatusCallback<AdRequestInfo>(callback)
        ).show(bind, tag)
    }

    fun onAwardCount(retry: Int) {

    }

    class StatusCallback<T>(val callback: AdCallback<AdResult<AdRequestInfo>>) : AdCallback<AdResult<AdRequestInfo>> {
        override fun accept(res: AdResult<AdRequestInfo>) {
            when (res.status) {
                AdStatus.SHOW_SUCCESS -> {
                    // A missing data payload counts as zero retries, so onAwardCount is skipped.
                    val i = res.data?.retryCount ?: 0
                    if (i > 0) {
                        onAwardCount(i)
                    }
                }
                else -> {}
            }
            // Every result reaches the wrapped callback, success or not, after any onAwardCount
            // call.
            callback.accept(res)
        }
    }
}
