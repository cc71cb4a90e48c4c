/*
 * Builds native ad views and places them into an AdContainer, reusing one soft-cached view across
 * calls. showAd uses the cached view while the soft reference still holds it, and otherwise calls
 * createAdView. createAdView asks the subclass for a NativeAdItem, picks a style, builds the ad
 * view inside a ScalingFrameLayout and moves the inner view's padding onto the frame. The view is
 * detached from any earlier parent before it is added. Failures are printed, close the ad through
 * the listener and return false.
 */
package app.ad.view

import ad.callback.ReportingAdListener
import ad.platform.AdPlatformHelper
import ads.controller.state.NativeAdItem
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.request.AdRequestInfo
import app.ads.view.ScalingFrameLayout
import app.codec.StringDecoder
import ad.nativead.cache.AdContainer
import java.lang.ref.SoftReference
import adkit.render.style.DefaultAdStyle
import adkit.render.style.SecondaryAdStyle
import adkit.render.style.PrimaryAdStyle
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner

/**
 * 标准抽象广告展示类
 */
abstract class AdViewProvider : AdDisplay {
    //缓存可复用的视图
    var cachedView: SoftReference<View>? = null

    /**
     * Subclass hook that supplies the item data. Its rank steers the style choice below, and rank,
     * index and viewType are passed to setContent.
     */
    abstract fun createAdData(
        context: Context,
        s: String,
        fragmentHost: LifecycleOwner?,
        reportingAdListener: ReportingAdListener?
    ): NativeAdItem

    /**
     * 广告类型
     */
    abstract fun getType(): String

    /**
     * 是否直接显示
     */
    abstract fun shouldShowDirectly(): Boolean

    /**
     * 创建view
     */
    @Throws(Exception::class)
    fun createAdView(
        adControlInfo: AdRequestInfo,
        container: AdContainer,
        listener: ReportingAdListener?
    ): View {
        // No context means no view can be built, so this throws. showAd catches the exception and
        // closes the ad.
        val context = container.getContext() ?: throw Exception(StringDecoder.decode(byteArrayOf(),0x73))
        val nativeAdItem = createAdData(
            context, adControlInfo.adName,
            container.getFragmentHost(), listener
        )
        // Platforms known to AdPlatformHelper for getType() use the primary style. Otherwise an
        // item of rank 4 uses the secondary style, and anything else uses the fallback. Each case
        // uses a new default instance when the request info has none; for example, an unlisted
        // type with rank 4 gives secondaryAd or SecondaryAdStyle().
        val adStyle = if (AdPlatformHelper.contains(getType())) {
            adControlInfo.primaryAd ?: PrimaryAdStyle()
        } else if (nativeAdItem.rank == 4) {
            adControlInfo.secondaryAd ?: SecondaryAdStyle()
        } else {
            adControlInfo.fallbackAd ?: DefaultAdStyle()
        }
        val frameLayout = ScalingFrameLayout(context)
        // A freshly constructed frame has not been laid out, so shouldShowDirectly is deferred to
        // the first layout change. The listener then removes itself so it runs only once.
        if (!ViewCompat.isLaidOut(frameLayout) || frameLayout.isLayoutRequested) {
            frameLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    this@AdViewProvider.shouldShowDirectly()
                }
            })
        } else {
            shouldShowDirectly()
        }
        val adView = adStyle.buildView(
            context, frameLayout,
            nativeAdItem
        )
        // The built view's padding is moved onto the frame and cleared on the view, so the spacing
        // is applied once.
        frameLayout.setPadding(
            adView.paddingStart,
            adView.paddingTop, adView.paddingEnd, adView.paddingBottom
        )
        adView.setPadding(0, 0, 0, 0)
        frameLayout.setContent(
            adView, nativeAdItem.index,
            nativeAdItem.viewType, nativeAdItem.rank
        )
        return frameLayout
    }

    /**
     * 清理缓存的广告视图
     */
    open fun clearCachedView() {
        // Only the soft reference is dropped, so the next showAd builds a new view.
        cachedView = null
    }

    /**
     * 显示广告
     */
    fun showAd(
        adControlInfo: AdRequestInfo,
        container: AdContainer,
        listener: ReportingAdListener?
    ): Boolean {
        return try {
            // get() returns null if the view was never built or has been collected; either way a
            // new one is built and cached.
            var cacheView = cachedView?.get()
            if (cacheView == null) {
                cacheView = createAdView(adControlInfo, container, listener)
                cachedView = SoftReference(cacheView)
            }
            // A reused view may still sit in an earlier container, and adding a View that already
            // has a parent throws, so it is detached first.
            val parent = cacheView.parent
            if (parent is ViewGroup) {
                parent.removeView(cacheView)
            }
            container.addADView(cacheView, getType())
            true
        } catch (e: Exception) {
            // Every exception ends here, including the missing-context one: the listener, when
            // present, closes the ad and the call reports false.
            e.printStackTrace()
            if (listener != null) {
                listener.closeAd()
            }
            false
        }
    }
}
