/*
 * Turns each BaseAdCallback event into one AdStatus and passes it to onStatus, after the base
 * handling has run. The mapping is the exact inverse of AdStatusListener's dispatch: for example,
 * SHOW_SUCCESS reaches onStop there, and onStop here emits SHOW_SUCCESS again, so a status
 * survives the round trip unchanged.
 */
package app.ad.dialog4

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 将各个回调转换成对应的 AdStatus 交给 onStatus
 */
class AdCallbackAdapter(private val onStatus: (AdStatus) -> Unit ) : BaseAdCallback(){
    override fun onStart() {
        super.onStart()
        onStatus.invoke(AdStatus.REWARD)
    }

    override fun onPause() {
        super.onPause()
        onStatus.invoke(AdStatus.NORMAL)
    }

    override fun onResume() {
        super.onResume()
        onStatus.invoke(AdStatus.LOAD_END)
    }

    override fun onStop() {
        super.onStop()
        onStatus.invoke(AdStatus.SHOW_SUCCESS)
    }

    override fun onClick() {
        super.onClick()
        onStatus.invoke(AdStatus.CLICK)
    }

    override fun onClose() {
        super.onClose()
        onStatus.invoke(AdStatus.CLOSE)
    }

    /**
     * Only ERROR reaches onStatus; the message text is given to the base class alone.
     */
    override fun onError(message: String) {
        super.onError(message)
        onStatus.invoke(AdStatus.ERROR)
    }

    override fun onReward() {
        super.onReward()
        onStatus.invoke(AdStatus.LOAD_SUCCESS)
    }
}
