package app.device

import android.os.Build
import app.ad.reward.DeviceInfo as DeviceFacts

/** The device facts sent along with each analytics event. */
object DeviceInfo {

    /** Model, brand and OS version; with [withId] also the ANDROID_ID. */
    fun collectInfo(withId: Boolean): MutableMap<String, String> {
        val info = mutableMapOf(
            "model" to DeviceFacts.getModel(),
            "brand" to DeviceFacts.getBrand(),
            "os" to Build.VERSION.RELEASE.orEmpty()
        )
        if (withId) {
            info["androidId"] = DeviceFacts.getAndroidId().orEmpty()
        }
        return info
    }
}
