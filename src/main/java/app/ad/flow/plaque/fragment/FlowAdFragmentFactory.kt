/*
 * Builds the plaque ad fragment for a flow step, but only after confirming that an ad is ready for
 * the slot key read from settings. createFragment calls checkAdAllowed, which asks AdManager for
 * an ad and reports a tracking event with the outcome. If no ad is ready, it starts a preload and
 * throws AdsException instead of returning a fragment. Otherwise the fragment gets a
 * FlowAdCallback that posts show, click and close events to EventBus under the spec's flowId.
 */
package app.ad.flow.plaque.fragment

import androidx.fragment.app.Fragment
import app.monitor.SettingsDefaults
import app.cache.file.EventBus
import app.cache.store.EventReporter
import app.nav.route.Navigator
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import app.codec.core.text.strings.StringCodec
import app.codec.StringDecoder
import app.ads.wrapper.AdManager
import app.sdk.ads.wrapper.core.AdManagerHolder
import app.ad.request.AdStatusObserver
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException

class FlowAdFragmentFactory : Navigator {

    /** 校验广告位可用性，并上报检查结果事件 */
    fun checkAdAllowed(adKey: String, path: FlowPath): Boolean {
        // hasAd is both the return value and the switch that picks which status label is tracked.
        val hasAd = AdManager.getInstance().hasAd(adKey)

        // keyValue may be null, in which case the tracked type falls back to a codec-produced
        // default.
        val keyValue = AdManagerHolder.getInstance().getKeyValue(adKey)
        EventReporter.track(
            path.flowKey,
            if (hasAd) StringDecoder.decode(byteArrayOf(106, 43, 113, 90, 10), 246) else StringDecoder.decode(byteArrayOf(43, 74, 99, 61, 10), 150),
            adKey,
            keyValue?.type ?: StringCodec.decode(byteArrayOf(), 104),
            StringDecoder.decode(byteArrayOf(), 93)
        )
        return hasAd
    }

    /**
     * Marks the state selected and not loaded, then forces a refresh.
     */
    override fun navigate(state: NavState) {
        state.selected = true
        state.loaded = false
        state.refresh(true)
    }

    override fun createFragment(spec: FlowPathSpec): Fragment {
        // 1) 取广告位标识，并校验其可用性
        val flowPath = spec.toFlowPath()
        val adKey = SettingsDefaults.resolveSetting(spec.flowSource.settingsKey)
        // On failure a preload is started for the same key before throwing, so callers must handle
        // AdsException with code 211.
        if (!checkAdAllowed(adKey, flowPath)) {
            AdManager.getInstance().preloadAd(adKey)
            throw AdsException(211, adKey + StringDecoder.decode(byteArrayOf(), 241))
        }
        // 2) 构造 Fragment
        return PlaqueAdFragment.newInstance(adKey, flowPath, FlowAdCallback(spec))
    }

    /**
     * Observer bound to one spec; each override runs the base behaviour first.
     */
    class FlowAdCallback(private val spec: FlowPathSpec) : AdStatusObserver() {
        override fun onShowSuccess() {
            super.onShowSuccess()
            EventBus.post(spec.flowId, mapOf(StringDecoder.decode(byteArrayOf(), 66) to StringCodec.decode(byteArrayOf(), 145)))
        }

        override fun onClick() {
            super.onClick()
            EventBus.post(spec.flowId, mapOf(StringCodec.decode(byteArrayOf(), 120) to StringCodec.decode(byteArrayOf(), 59)))
        }

        /**
         * Unlike show, click and close, an error posts nothing to EventBus.
         */
        override fun onError() {
            super.onError()
        }

        override fun onClose() {
            super.onClose()
            EventBus.post(spec.flowId, mapOf(StringCodec.decode(byteArrayOf(), 64) to StringCodec.decode(byteArrayOf(), 75)))
        }
    }
}
