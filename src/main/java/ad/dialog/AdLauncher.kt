/*
 * Opens an ad activity for an ad unit and passes its status events back to the caller. launch and
 * launchWithDefaults build an AdConfig and go through startAdWrapped, which uses CallbackWrapper
 * to turn a status-only callback into a full-result one. From there they reach startAd, as
 * startAdByName does directly. startAd checks the AdManager cache only when manualOperateDialog is
 * false. It then opens AdActivity with a ClickCallback, which forwards every result and finishes a
 * BaseActivity host on CLICK. isCached and prefetch query or drive the AdManager singleton
 * directly.
 */
package ad.dialog

import android.content.Context
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.ads.wrapper.AdManager
import app.api.ui.BaseActivity
import app.codec.ByteStringDecryptor
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告启动器
 */
object AdLauncher {

    /**
     * 启动广告
     *
     * @param context 上下文
     * @param adUnitId 广告位ID
     * @param manualOperateDialog 手动操作对话框
     * @return 是否成功启动
     */
    fun launch(
        context: Context,
        adUnitId: String,
        manualOperateDialog: Boolean,
        callback: AdCallback<AdStatus>?
    ): Boolean {
        val config = AdActivity.AdConfig(adUnitId)
        return startAdWrapped(context, config, manualOperateDialog, callback)
    }

    /**
     * Passes true for manualOperateDialog, so startAd skips the cache check and always requests
     * the activity.
     */
    fun launchWithDefaults(
        context: Context,
        adUnitId: String,
        callback: AdCallback<AdStatus>?
    ): Boolean = launch(context, adUnitId, true, callback)

    fun startAdByName(
        context: Context,
        adUnitId: String,
        manualOperateDialog: Boolean,
        callback: AdCallback<AdResult<AdRequestInfo>>?
    ): Boolean = startAd(context, AdActivity.AdConfig(adUnitId), manualOperateDialog, callback)

    fun startAd(
        context: Context,
        config: AdActivity.AdConfig,
        manualOperateDialog: Boolean,
        callback: AdCallback<AdResult<AdRequestInfo>>?
    ): Boolean {
        // Only the non-manual path requires a cached ad. For example, false with an uncached unit
        // sends one ERROR result carrying a decoded message, and the method returns false without
        // opening anything.
        if (!manualOperateDialog) {
            if (!AdManager.getInstance().hasAd(config.adUnitId)) {
                callback?.accept(
                    AdResult(
                        AdRequestInfo(config.adUnitId),
                        AdStatus.ERROR,
                        ByteStringDecryptor.decrypt(byteArrayOf(), 85)
                    )
                )
                return false
            }
        }

        // 启动广告页并监听广告状态
        AdActivity.startActivity(
            context,
            config,
            ClickCallback(context, callback)
        )
        // True only means the activity start was requested, not that an ad was actually shown.
        return true
    }

    fun startAdWrapped(
        context: Context,
        config: AdActivity.AdConfig,
        manualOperateDialog: Boolean,
        callback: AdCallback<AdStatus>?
    ): Boolean {
        val callbackWrapper = CallbackWrapper(callback)
        return startAd(context, config, manualOperateDialog, callbackWrapper)
    }

    /**
     * This is the same cache lookup that startAd performs when manualOperateDialog is false.
     */
    fun isCached(adUnitId: String): Boolean = AdManager.getInstance().hasAd(adUnitId)

    fun prefetch(
        adUnit: String,
        callback: AdCallback<AdResult<AdRequestInfo>>? = null
    ) {
        // With a callback the ad is shown through showAd and results reach that callback. Without
        // one the ad is only preloaded.
        if (callback != null) {
            AdManager.getInstance().showAd(adUnit, callback)
        } else {
            AdManager.getInstance().preloadAd(adUnit)
        }
    }

    /**
     * 广告点击回调
     */
    class ClickCallback(
        @JvmField val context: Context,
        @JvmField val callback: AdCallback<AdResult<AdRequestInfo>>?
    ) : AdCallback<AdResult<AdRequestInfo>> {
        override fun accept(result: AdResult<AdRequestInfo>) {
            val callback = this.callback
            // The caller's callback runs before finish is called, so it receives the CLICK result
            // first.
            callback?.accept(result)
            when (result.status) {
                // 广告被点击后关闭宿主页面
                AdStatus.CLICK -> {
                    val host = context
                    // A context that is not a BaseActivity, such as an application context, is
                    // left untouched on click.
                    if (host is BaseActivity) {
                        host.finish()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 回调适配器：将AdResult回调转换为AdStatus回调
     */
    class CallbackWrapper(
        private val callback: AdCallback<AdStatus>?
    ) : AdCallback<AdResult<AdRequestInfo>> {
        override fun accept(result: AdResult<AdRequestInfo>) {
            // The request info and message are dropped, and only the status reaches the wrapped
            // callback.
            callback?.accept(result.status)
        }
    }
}
