package app.ad.core.status.manager

import app.bootstrap.SdkManager

/** Whether the ad layer is up: the ad dialogs show only then. */
class AdStatus private constructor() {

    /** The SDK finished its start (SdkManager's ready state). */
    val isActive: Boolean
        get() = SdkManager.isReady()

    companion object {
        private val lazyInstance by lazy { AdStatus() }

        @JvmStatic
        fun getInstance(): AdStatus = lazyInstance
    }
}
