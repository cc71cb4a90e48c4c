package app.sdk.ads.wrapper.core

import app.ad.request.AdKeyValue
import app.ads.wrapper.ServiceLocator

/** Looks up the ad slots that the config server handed out. */
class AdManagerHolder private constructor() {

    /** The slot named [adKey] in the current slot list, if any. */
    fun getKeyValue(adKey: String): AdKeyValue? = ServiceLocator.lazyInstance.getSlot(adKey)

    companion object {
        private val lazyInstance by lazy { AdManagerHolder() }

        @JvmStatic
        fun getInstance(): AdManagerHolder = lazyInstance
    }
}
