/*
 * Presenter for a native ad whose cleanup follows the hosting activity's lifecycle. reset
 * unregisters the observer, drops the cached view and discards the wrapper, so start does nothing
 * until a new wrapper exists. When the activity is destroyed, the ad reports an error status at
 * most once, guarded by the shared closed flag.
 */
package com.vellafen.apiimpl.ad.support

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.wrapper.AdPlatformName
import ads.controller.state.AdPresenter
import ad.nativead.cache.NativeAdWrapper
import app.ads.util.ActivityLocator
import app.codec.core.text.strings.StringCodec
import app.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class NativeAdImpl : AdPresenter(), LifecycleObserver {

    var context: Context? = null

    private var nativeAd: NativeAdWrapper? = null

    /**
     * Looked up again on every access from context, and null whenever context is null, in which
     * case reset skips unregistering.
     */
    private val owner: LifecycleOwner?
        get() = context?.let { ActivityLocator.findFragmentActivity(it) }

    override fun start() {
        nativeAd?.shouldShowDirectly()
    }

    override fun reset() {
        owner?.lifecycle?.removeObserver(this)
        nativeAd?.clearCachedView()
        nativeAd = null
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AdPlatformName.debug(StringDecoder.decode(byteArrayOf(), 158), StringCodec.decode(byteArrayOf(), 210))
        // Only the caller that flips the flag from false to true dispatches, so a destroy after
        // the ad has already closed sends no ERROR.
        if (getClosedFlag().compareAndSet(false, true)) {
            dispatchStatus(AdStatus.ERROR, "")
        }
    }

    companion object {
        init {
            // 类加载时解码一次
            StringCodec.decode(byteArrayOf(), 47)
        }
    }

}
