/*
 * Runs one ad: handleAd attaches the host and starts a load task whose statuses all come to
 * onStatus. A load success goes to the task's view instead of the callback; other statuses are
 * forwarded, and CLOSE or ERROR releases task and container.
 */
package com.vellafen.apiimpl.ad

import ad.nativead.cache.AdContainer
import ads.controller.state.AdResult
import app.ad.host.AdHostContainer
import app.ad.loader.AdLoadTask
import app.ad.request.AdKeyValue
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import app.menu.model.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Loads the slot's ad through an [AdLoadTask] and, once loaded, shows it in the host; every other
 * status goes to [callback].
 */
class AdSession(
    private val requestInfo: AdRequestInfo,
    private val slot: AdKeyValue,
    private val callback: AdCallback<AdResult<AdRequestInfo>>,
) : AbstractSession() {

    private val container = AdContainer()
    private var task: AdLoadTask? = null

    override fun handleAd(adHostContainer: AdHostContainer): Boolean {
        container.attachSession(adHostContainer)
        val loadTask = AdLoadTask(requestInfo, slot, ResultCallback { status, message -> onStatus(status, message) })
        // Stored before load() so a status reported during the load passes onStatus's null check.
        task = loadTask
        loadTask.load()
        return true
    }

    private fun onStatus(status: AdStatus, message: String) {
        // After close, late statuses from the task are dropped.
        val loadTask = task ?: return
        if (status == AdStatus.LOAD_SUCCESS) {
            val adView = loadTask.adView
            // A true answer keeps the session open with nothing reported; no view or a false
            // answer is reported as ERROR with the load's message.
            if (adView != null && adView.onAdClick(requestInfo, container, loadTask)) {
                return
            }
            callback.accept(AdResult(requestInfo, AdStatus.ERROR, message))
            close()
            return
        }
        callback.accept(AdResult(requestInfo, status, message))
        if (status == AdStatus.CLOSE || status == AdStatus.ERROR) {
            close()
        }
    }

    override fun close() {
        task?.release()
        task = null
        container.releaseSession()
    }
}
