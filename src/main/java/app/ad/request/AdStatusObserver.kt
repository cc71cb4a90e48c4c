/*
 * Dispatches each non-null AdStatus to checkStatus and then to the one matching hook; every hook
 * does nothing by default, so subclasses override only what they need.
 */
package app.ad.request

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.Observer

/**
 * 广告状态监听
 */
open class AdStatusObserver : Observer<AdStatus?> {
    override fun onChanged(status: AdStatus?) {
        // Null emissions are dropped before checkStatus, and statuses without a branch below reach
        // only checkStatus.
        if (status == null) return
        checkStatus(status)
        when (status) {
            AdStatus.NORMAL -> {
                onNormal()
            }

            AdStatus.SHOW_SUCCESS -> {
                onShowSuccess()
            }

            AdStatus.CLICK -> {
                onClick()
            }

            AdStatus.REWARD -> {
                onReward()
            }

            AdStatus.CLOSE -> {
                onClose()
            }

            AdStatus.ERROR -> {
                onError()
            }

            else -> {
            }
        }
    }

    open fun checkStatus(status: AdStatus) {

    }

    open fun onError() {

    }

    open fun onClose() {

    }

    open fun onReward() {

    }

    open fun onClick() {

    }

    open fun onShowSuccess() {

    }

    open fun onNormal() {

    }

}
