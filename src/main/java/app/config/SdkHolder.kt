/*
 * Keeps one AppInfoProvider: register stores it only while none is set, and returns false on every
 * later call.
 */
package app.config

import java.util.concurrent.atomic.AtomicReference

object SdkHolder {
    private val sdkRef = AtomicReference<AppInfoProvider?>(null)

    fun register(sdk: AppInfoProvider): Boolean {
        return sdkRef.compareAndSet(null, sdk)
    }

}
