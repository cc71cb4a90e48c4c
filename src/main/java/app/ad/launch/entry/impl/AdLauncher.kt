/*
 * Shows an ad from a caller's context. showAd logs and returns when the context is null or not a
 * FragmentActivity, and returns silently when the activity is finishing, destroyed or not resumed.
 * Otherwise it builds a non-test AdActivity.AdConfig from TextTable.getTitle() and passes it to
 * startAdWrapped with StatusLogger, which logs each AdStatus it receives.
 */
package app.ad.launch.entry.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.menu.model.AdCallback
import app.system.PairLogger
import ad.dialog.AdLauncher as AdLauncherBase
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.text.TextTable
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告启动器
 */
object AdLauncher {

    init {
        // 解码结果未被使用
        StringDecoder.decode(byteArrayOf(), 238)
    }

    /**
     * 显示广告
     */
    fun showAd(context: Context?) {
        if (context == null) {
            PairLogger.instance.logDebug(ByteStringDecryptor.decryptString(byteArrayOf(), 197), ByteStringDecryptor.decryptString(byteArrayOf(), 90))
            return
        }
        if (context !is FragmentActivity) {
            PairLogger.instance.logDebug(ByteStringDecryptor.decryptString(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 245) + context + StringDecoder.decode(byteArrayOf(), 90))
            return
        }
        // A finishing or destroyed activity cannot host the ad, so the call is dropped without a
        // log entry.
        if (context.isDestroyed || context.isFinishing) {
            return
        }
        // Only RESUMED passes, so a call made while the activity is CREATED or STARTED, such as
        // from onCreate or onStart, shows nothing.
        if (context.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        val adType = TextTable.getTitle()
        val config = AdActivity.AdConfig(adType).also { it.isTest = false }
        AdLauncherBase.startAdWrapped(context, config, true, StatusLogger)
    }

    /**
     * 广告状态日志
     */
    private object StatusLogger : AdCallback<AdStatus> {
        override fun accept(status: AdStatus?) {
            PairLogger.instance.logDebug(ByteStringDecryptor.decryptString(byteArrayOf(), 238), TextTable.getPrefix() + ByteStringDecryptor.decryptString(byteArrayOf(), 5) + status)
        }
    }
}
