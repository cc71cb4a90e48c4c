/*
 * Loads ad positions through the SDK's ADManager and turns its callbacks into AdLoadListener
 * calls, while keeping, for each ad being shown, the Reporter that hears its show and click
 * events. A caller loads with loadAd, may read a ready ADParam and its native data, calls track
 * when it shows that ad and untrack when the ad goes away. Both collections are concurrent maps or
 * sets, and one lazily built instance serves all callers.
 */
package app.ad.tracker

import app.ads.wrapper.AdPlatformName
import app.sdk.ad.error.AdListener
import app.sdk.ad.listener.api.Reporter
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告加载跟踪: loads a position through the ad SDK and hands its callbacks to an [AdLoadListener];
 * keeps the show listener of each ad that is being shown.
 */
class AdTracker private constructor() {

    /**
     * 广告位加载回调
     */
    interface AdLoadListener {
        /** A load attempt failed with [listener]. */
        fun load(listener: AdListener?)

        /** The load of the position ended. */
        fun finishLoad()

        fun show(param: ADParam?, listener: AdListener?)

        fun onAdLoaded(param: ADParam?)

        fun onAdClicked()
    }

    /**
     * Keys are the ADParam objects the SDK passes back, so a callback finds a reporter only for a
     * param equal to the one tracked.
     */
    private val reporters = ConcurrentHashMap<ADParam, Reporter>()
    private val tracked: MutableSet<ADParam> = ConcurrentHashMap.newKeySet()

    fun loadAd(positionName: String, listener: AdLoadListener) {
        ADManager.getInstance().loadAD(positionName, object : ADManager.o00OOO0 {
            override fun o000Oooo(param: ADParam?, status: Int) {}

            // A success with a non-null param goes to onAdLoaded; any other result, including a
            // success with a null param, goes to load with the SDK's error.
            override fun OOOO0O0(param: ADParam?, result: ADDefine.ADResult, error: AdListener?) {
                if (result == ADDefine.ADResult.SUCCESS && param != null) {
                    listener.onAdLoaded(param)
                } else {
                    listener.load(error)
                }
                // finishLoad follows either branch, so each result callback ends the load once.
                listener.finishLoad()
            }

            // listener.show runs before the tracked reporter and gets no AdListener; a param with
            // no reporter reaches only the listener.
            override fun o00OOO0(param: ADParam?) {
                listener.show(param, null)
                param?.let { reporters[it]?.onAdshowed(it) }
            }

            override fun oooOOoOo(param: ADParam?) {
                listener.onAdClicked()
                param?.let { reporters[it]?.onAdClicked(it) }
            }
        })
    }

    /**
     * 带重试次数与最大缓存数的加载
     */
    fun loadAd(positionName: String, listener: AdLoadListener, retryLimit: Int, maxCount: Int) {
        // The limits are only written to the debug log; loading then goes through the two-argument
        // loadAd.
        AdPlatformName.debug(positionName, "retry $retryLimit max $maxCount")
        loadAd(positionName, listener)
    }

    fun reportLoadEnd(positionName: String, error: AdListener?) {
        AdPlatformName.debug(positionName, "load end " + error?.describe())
    }

    fun isADReady(positionName: String): Boolean = ADManager.getInstance().isADReady(positionName)

    fun getReadyParam(positionName: String): ADParam? = ADManager.getInstance().getReadyADParam(positionName)

    fun nativeDataOf(param: ADParam): NativeData? = ADManager.getInstance().getNativeData(param)

    /**
     * 跟踪一个正在展示的广告
     */
    fun track(adName: String, param: ADParam, target: Any?, reporter: Reporter) {
        AdPlatformName.debug(adName, "track " + param.id + " in " + target)
        tracked.add(param)
        // A second track for the same param replaces the reporter held for it.
        reporters[param] = reporter
    }

    fun track(param: ADParam) {
        tracked.add(param)
    }

    fun untrack(param: ADParam, reporter: Reporter?) {
        tracked.remove(param)
        // The reporter is dropped when none is given or it is the one held, so an untrack carrying
        // another reporter keeps the newer one in place.
        if (reporter == null || reporters[param] == reporter) {
            reporters.remove(param)
        }
    }

    companion object {
        val instance: AdTracker by lazy { AdTracker() }
    }
}
