package com.vellafen.apiimpl.ad

import app.ad.host.AdHostContainer
import app.ad.host.AdPresenter

/**
 * 广告会话: shows one ad in a host container.
 */
abstract class AbstractSession : AdPresenter {
    fun show(hostContainer: AdHostContainer): Boolean = handleAd(hostContainer)
}
