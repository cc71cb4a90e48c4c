/*
 * Wraps one native ad's ADParam as a view provider. createAdData builds a NativeAdItem from the
 * NativeData that AdTracker holds for the ad, and keeps it softly for reuse. onAdClick chooses its
 * path by whether AdPlatformHelper contains the provider's type: if it does, the ad is untracked
 * and shown now; otherwise it is handed to AdTracker. shouldShowDirectly reports the impression
 * once and evicts the wrapper from AdCache, and that shown flag later decides whether
 * clearCachedView closes the ad or unlocks it.
 */
package ad.nativead.cache

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.request.AdKeyValue
import app.ad.request.AdRequestInfo
import app.ad.view.AdViewProvider
import app.ads.wrapper.AdPlatformName
import app.android.util.DensityUtils
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.AdLogger
import app.menu.model.ResultCallback
import ad.callback.ReportingAdListener
import ad.platform.AdPlatformHelper
import ad.pool.cache.AdCache
import ads.controller.state.NativeAdItem
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import app.ad.tracker.AdTracker
import ui.binding.BaseBindingFragment
import androidx.lifecycle.LifecycleOwner

/**
 * The provider supplies three things: namespace for the log tag, type for the group check, and
 * value as the AdCache key.
 */
class NativeAdWrapper(
    private val provider: AdKeyValue,
    val adParam: ADParam
) : AdViewProvider() {

    // Built item is kept softly so it can be reused until memory runs low.
    private var cachedView2: SoftReference<NativeAdItem>? = null

    private val logTag = ByteStringDecryptor.decryptString(byteArrayOf(), 217) + provider.namespace + "]"

    val adId = adParam.id

    val ecpm = adParam.ecpm

    /**
     * Set only once, by shouldShowDirectly. clearCachedView reads it to choose between closing and
     * unlocking.
     */
    private val shown = AtomicBoolean(false)

    /**
     * 获取广告类型。
     */
    override fun getType(): String = adParam.type

    /**
     * A cached item is returned while the soft reference still holds it, and adName is then
     * ignored, so positionName keeps the value from the first build. Without tracked NativeData
     * for adParam this throws instead of building.
     */
    override fun createAdData(
        context: Context,
        adName: String,
        adDecorator: LifecycleOwner?,
        callback: ReportingAdListener?
    ): NativeAdItem {
        var cachedView: NativeAdItem? = this.cachedView2?.get()
        if (cachedView != null) {
            return cachedView
        }

        val nativeAd = AdTracker.instance.nativeDataOf(adParam)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 255))

        adParam.positionName = adName
        val adItem = buildView(context, nativeAd, adDecorator, callback)
        cachedView2 = SoftReference(adItem)
        return adItem
    }

    /**
     * The soft cache is dropped only for grouped provider types. For such a type, a shown ad is
     * marked closed, while an unshown one is unlocked so it can be locked again.
     */
    override fun clearCachedView() {
        super.clearCachedView()
        AdTracker.instance.untrack(adParam, null)
        val useGroup = AdPlatformHelper.contains(provider.type)
        if (useGroup) {
            cachedView2 = null
            AdLogger.log(AdPlatformName, logTag, StringDecoder.decode(byteArrayOf(), 136) + shown.get())
            if (shown.get()) {
                adParam.setStatusClosed()
            }
            else {
                isLocked = false
            }
        }
    }

    fun isDiscarded(): Boolean =
        adParam.isDiscarded

    /**
     * Grouped types return whatever showAd returns. All other types are registered with AdTracker
     * and always return true.
     */
    override fun onAdClick(adRequestInfo: AdRequestInfo, adContainer: AdContainer, adCallback: ReportingAdListener): Boolean {
        val useGroup = AdPlatformHelper.contains(provider.type)
        AdLogger.log(AdPlatformName, logTag, ByteStringDecryptor.decryptString(byteArrayOf(), 178) + adRequestInfo.adName + ByteStringDecryptor.decryptString(byteArrayOf(), 72) + useGroup)
        val adConfig = adRequestInfo

        if (useGroup) {
            AdTracker.instance.untrack(adParam, adCallback)
            return showAd(adConfig, adContainer, adCallback)
        }
        else {
            AdTracker.instance.track(adConfig.adName, adParam, adContainer, adCallback)
            return true
        }
    }

    private fun buildView(context: Context, nativeAd: NativeData, adDecorator: LifecycleOwner?, callback: ReportingAdListener?
    ): NativeAdItem {
        val realId = adParam.id
        val title = nativeAd.o00o0OOO() ?: ""
        val description = nativeAd.o00OOooo() ?: ""
        val buttonText = nativeAd.o000O0() ?: ByteStringDecryptor.decryptString(byteArrayOf(), 155)
        // The cover is picked at random when oOo00ooO gives a list, falling back to o0ooO and then
        // to an empty string. The icon falls back to the cover, so if both getters are null, both
        // URLs are empty.
        val coverUrl = nativeAd.oOo00ooO()?.let { urls -> urls.random(Random) } ?: nativeAd.o0ooO() ?: ""
        val iconUrl = nativeAd.o0ooO() ?: coverUrl
        val iconBitmap = nativeAd.OOOO0O0()
        val rawType = nativeAd.oO0OOOoO()
        // Unknown or missing material types fall back to view type 4.
        val viewType = when (rawType) {
            StringDecoder.decode(byteArrayOf(), 173) ->
                1
            ByteStringDecryptor.decryptString(byteArrayOf(), 249) ->
                2
            StringDecoder.decode(byteArrayOf(), 203) ->
                3
            else ->
                4
        }

        // If nativeAd supplies no view, one is created from the cover URL and view type, bound to
        // adDecorator's lifecycle.
        val viewExposer = nativeAd.oO00OOO()
            ?: run {
                AdLogger.log(AdPlatformName, logTag, StringDecoder.decode(byteArrayOf(), 233))
                BaseBindingFragment.createView(context, coverUrl, viewType, adDecorator)
            }
        // Two sources are resolved: one from adParam itself, and one from an id in extraMap, which
        // is an empty string when absent. Both are passed to bindViews.
        val primarySource = AdPlatformHelper.sourceOf(adParam)
        val platformId = adParam.extraMap?.get(ByteStringDecryptor.decryptString(byteArrayOf(), 15)) ?: ""
        val secondarySource = AdPlatformHelper.toAdSource(platformId)
        AdLogger.log(AdPlatformName, logTag,
            StringDecoder.decode(byteArrayOf(), 170) + platformId + ByteStringDecryptor.decryptString(byteArrayOf(), 123) + secondarySource + StringDecoder.decode(byteArrayOf(), 242) + primarySource
        )
        val boundView = BaseBindingFragment.bindViews(viewExposer, primarySource, secondarySource)
        val adItem = NativeAdItem(
            viewType, realId.toString(), title, boundView, viewType, nativeAd.oOo00ooO(), buttonText, description, iconBitmap
        )

        // Each padding is read from params as a string and parsed as a float. A missing or
        // non-numeric value gives 0f. For example, "8" gives 8f, which dpToPx then converts to
        // pixels.
        val topPadding = (adParam.params[ByteStringDecryptor.decryptString(byteArrayOf(), 166)] as String?)?.toFloatOrNull() ?: 0f
        val bottomPadding = (adParam.params[ByteStringDecryptor.decryptString(byteArrayOf(), 198)] as String?)?.toFloatOrNull() ?: 0f
        adItem.index = DensityUtils.dpToPx(topPadding)
        adItem.viewType = DensityUtils.dpToPx(bottomPadding)
        AdLogger.log(AdPlatformName, logTag, ByteStringDecryptor.decryptString(byteArrayOf(), 54) + viewType + ByteStringDecryptor.decryptString(byteArrayOf(), 145) + topPadding + StringDecoder.decode(byteArrayOf(), 157) + bottomPadding)

        // Rendering is deferred: the item calls back with a container and its views, and nativeAd
        // then renders into that group.
        adItem.containerViews = ResultCallback { viewGroup, views ->
            renderNativeData(nativeAd, viewGroup, views)
        }
        // A click only asks the callback to close the ad, and does nothing if the callback is
        // null.
        adItem.clickListener = View.OnClickListener {
            dismissView(callback, it)
        }

        return adItem
    }

    /**
     * Backed by adParam.lockStatus, so lock state is shared with anything else holding the same
     * ADParam. Any value other than 1 reads as unlocked.
     */
    var isLocked: Boolean
        get() = adParam.lockStatus == 1
        set(locked) {
            adParam.lockStatus = if (locked) 1 else 0
        }

    /**
     * Always returns true. Only the first call fires onSelfShow and onADShow, then removes this
     * wrapper from AdCache under provider.value.
     */
    override fun shouldShowDirectly(): Boolean {
        // The impression is reported only once per wrapper.
        if (shown.compareAndSet(false, true)) {
            AdLogger.log(AdPlatformName, logTag, ByteStringDecryptor.decryptString(byteArrayOf(), 104))
            adParam.onSelfShow()
            adParam.onADShow()
            AdCache.getInstance().removeEntry(provider.value, this)
        }
        return true
    }

    companion object {

        /**
         * The native data fills the whole group, because both width and height are MATCH_PARENT.
         */
        private fun renderNativeData(
            nativeAd: NativeData,
            viewGroup: ViewGroup,
            views: List<View>
        ) {
            val width = FrameLayout.LayoutParams.MATCH_PARENT
            val height = FrameLayout.LayoutParams.MATCH_PARENT
            nativeAd.o0ooo0o(viewGroup, views, FrameLayout.LayoutParams(width, height))
        }

        /**
         * The clicked view is not used; only the callback is notified.
         */
        private fun dismissView(callback: ReportingAdListener?, view: View) {
            callback?.closeAd()
        }
    }
}
