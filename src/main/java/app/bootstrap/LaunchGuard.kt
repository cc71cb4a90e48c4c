package app.bootstrap

import android.content.Context
import com.dn.dg.SafeSDK

/**
 * The device-safety guards that hold back ad pages, over the device-safety SDK (SafeSDK): each
 * check answers true when it holds the page back; the record calls report which check did, and
 * where (the caller's code).
 */
object LaunchGuard {

    const val EVENT = "launch_guard"

    /** The SDK flags the device's environment (emulator, rooted or hooked). */
    fun canShowAd(context: Context): Boolean = SafeSDK.isRiskEnvironment(context)

    /** The SDK sees the app debugged or its traffic proxied. */
    fun shouldShowSplash(): Boolean = SafeSDK.isDebugged()

    /** The SDK places the device in a region the ads are held back in. */
    fun isLocaleMatch(): Boolean = SafeSDK.isRiskRegion()

    fun recordShown(code: Int) = record("environment", code)

    fun recordClick(code: Int) = record("debug", code)

    fun recordError(code: Int) = record("region", code)

    private fun record(check: String, code: Int) =
        LogDispatcher.logEvent(EVENT, mapOf("check" to check, "code" to code.toString()))
}
