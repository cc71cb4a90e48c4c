package app.startup.ui

import app.ad.request.AdRequestInfo
import app.log.Logger

/** Told of the battery page's splash ad request before it loads: logs it. */
class AdCallback : app.menu.model.AdCallback<AdRequestInfo> {
    override fun accept(info: AdRequestInfo) {
        Logger.d("battery page ad request: $info")
    }
}
