package app.ad.controller

import androidx.lifecycle.LiveData
import app.ad.request.AdSlotList
import app.ads.wrapper.ServiceLocator
import app.menu.model.Resource

/** The ad controller's state: its ad-slot config list is the ad session's config state. */
class ControllerState private constructor() {

    companion object {
        private val shared: ControllerState by lazy { ControllerState() }

        @JvmStatic
        fun getInstance(): ControllerState = shared
    }

    /** The ad-slot config list, once fetched (ConfigHelper posts it). */
    fun getConfigList(): LiveData<Resource<AdSlotList>> = ServiceLocator.instance.session.adConfigState
}
