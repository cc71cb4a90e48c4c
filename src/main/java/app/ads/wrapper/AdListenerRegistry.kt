package app.ads.wrapper

import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 全局广告监听: every result that [AdManager] delivers also goes to these callbacks.
 */
class AdListenerRegistry private constructor() {
    val callbacks: MutableList<AdCallback<AdResult<AdRequestInfo>>> = CopyOnWriteArrayList()

    companion object {
        private val instance: AdListenerRegistry by lazy { AdListenerRegistry() }

        fun get(): AdListenerRegistry = instance
    }
}
