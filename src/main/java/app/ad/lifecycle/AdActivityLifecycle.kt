/*
 * Decides, on each activity resume, whether to launch an AdLauncher ad, and prefetches one when
 * the app leaves the foreground. onActivityStopped sets inForeground from ApiActivityMonitor and
 * records the stop time. onActivityResumed runs checkAdDisplay, which filters by activity type,
 * that flag and elapsed time, then calls showAd for FragmentActivity hosts. Both callbacks share
 * the flag and timestamp, so the check must run before the resume clears the flag.
 */
package app.ad.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ad.dialog.AdLauncher
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.system.PairLogger
import com.vellafen.api.ApiActivityMonitor
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart

class AdActivityLifecycle : Application.ActivityLifecycleCallbacks {

    /**
     * Time of the last stop seen while inForeground was false. Before any such stop it is 0, so
     * the elapsed time equals the current epoch millis and the timeout check passes.
     */
    @JvmField
    var stoppedAtMillis = 0L

    // Starts true; cleared when a non-IStart activity resumes.
    @JvmField
    var inForeground = true

    /* ---------- Lifecycle callbacks ---------- */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // Runs before the flag is cleared below; clearing it first would make the !inForeground
        // branch reject every resume.
        val shouldShow = checkAdDisplay(activity)
        val isFragmentActivity = activity is FragmentActivity
        PairLogger.logDebug(
            ByteStringDecryptor.decrypt(byteArrayOf(), 119),
            StringDecoder.decode(byteArrayOf(), 8) + shouldShow +
                StringDecoder.decode(byteArrayOf(), 80) + isFragmentActivity
        )
        // A passing check on a non-FragmentActivity shows nothing, though its side effects, such
        // as a prefetch, have already happened.
        if (shouldShow &&
            isFragmentActivity
        ) {
            showAd(activity as FragmentActivity)
        }

        if (activity !is IStart) {
            inForeground = false
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        // Only the first stop after a non-IStart resume updates the state; later stops are ignored
        // until another resume clears the flag.
        if (!inForeground) {
            // True when the monitor reports the app is no longer in the foreground, and false
            // while another of its activities takes over.
            inForeground = !ApiActivityMonitor.getInstance().isAppForeground()
            stoppedAtMillis = System.currentTimeMillis()
            // Prefetches only for IBase hosts that are not IOutApp, the same types checkAdDisplay
            // accepts.
            if (inForeground && activity is IBase && activity !is IOutApp) {
                AdLauncher.prefetch(
                    StringDecoder.decode(byteArrayOf(), 235)
                )
            }
        }
        PairLogger.logDebug(
            StringDecoder.decode(byteArrayOf(), 168),
            ByteStringDecryptor.decrypt(byteArrayOf(), 14) + inForeground
        )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    /**
     * Branches are tried in order, and only the timeout branch with a cached ad returns true.
     * AdActivity is checked first, so resuming the ad's own screen never triggers another ad and
     * logs nothing. A timeout with no cached ad requests a prefetch so that a later resume can
     * succeed.
     */
    fun checkAdDisplay(activity: Activity): Boolean {
        return when {
            activity is AdActivity -> false

            activity is IStart -> {
                PairLogger.logDebug(
                    ByteStringDecryptor.decrypt(byteArrayOf(), 243),
                    StringDecoder.decode(byteArrayOf(), 129)
                )
                false
            }

            activity !is IBase -> {
                PairLogger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 197),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 235)
                )
                false
            }

            activity is IOutApp -> {
                PairLogger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 82),
                    StringDecoder.decode(byteArrayOf(), 7)
                )
                false
            }

            !inForeground -> {
                PairLogger.logDebug(
                    ByteStringDecryptor.decrypt(byteArrayOf(), 97),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 62)
                )
                false
            }

            isBackgroundTimeout() -> {
                if (AdLauncher.isCached(StringDecoder.decode(byteArrayOf(), 192))) {
                    true
                } else {
                    PairLogger.logDebug(
                        StringDecoder.decode(byteArrayOf(), 117),
                        StringDecoder.decode(byteArrayOf(), 18)
                    )
                    AdLauncher.prefetch(ByteStringDecryptor.decrypt(byteArrayOf(), 2))
                    false
                }
            }

            else -> {
                PairLogger.logDebug(
                    ByteStringDecryptor.decrypt(byteArrayOf(), 154),
                    StringDecoder.decode(byteArrayOf(), 165)
                )
                false
            }
        }
    }

    /**
     * The comparison is strictly greater: after a stop at 1,000,000 ms, a resume at 1,015,000 ms
     * gives 15,000 > 10,000 and passes, but a resume exactly 10,000 ms later does not.
     */
    fun isBackgroundTimeout() = timeSinceStopped() > getAdTimeout()
    fun timeSinceStopped(): Long = System.currentTimeMillis() - stoppedAtMillis

    fun getAdTimeout(): Long = 10 * 1000L

    fun showAd(activity: FragmentActivity) {
        PairLogger.logDebug(
            StringDecoder.decode(byteArrayOf(), 102),
            StringDecoder.decode(byteArrayOf(), 189)
        )
        AdLauncher.launchWithDefaults(
            context = activity,
            adUnitId = ByteStringDecryptor.decrypt(byteArrayOf(), 189),
            callback = StatusConsumer,
        )
    }

    /**
     * Logs every status, including null; only SHOW_SUCCESS and CLICK are also sent to
     * LogDispatcher as events.
     */
    object StatusConsumer : AdCallback<AdStatus> {
        override fun accept(adStatus: AdStatus?) {
            PairLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 136),
                ByteStringDecryptor.decrypt(byteArrayOf(), 27) + adStatus
            )
            when (adStatus) {
                AdStatus.SHOW_SUCCESS -> LogDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 91))
                AdStatus.CLICK -> LogDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 118))
                else -> Unit
            }
        }

    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create one
         * instance.
         */
        private val instance: Lazy<AdActivityLifecycle> = lazy { AdActivityLifecycle() }

        init {
            StringDecoder.decode(byteArrayOf(), 164)
            ByteStringDecryptor.decrypt(byteArrayOf(), 83)
        }

        fun requireInstance(): AdActivityLifecycle = instance.value
        fun getInstance(): AdActivityLifecycle = requireInstance()
    }
}
