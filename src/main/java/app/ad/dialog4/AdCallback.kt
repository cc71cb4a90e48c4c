/*
 * Declares callbacks for ad events; onAdShow alone has a default body, returning true.
 */
package app.ad.dialog4

// 广告事件回调接口
interface AdCallback {
    fun onClose()
    fun onReward()
    fun onAdShow() : Boolean = true

    fun onStop()
    fun onStart()
    fun onPause()
    fun onResume()
    fun onClick()
    fun onError(message: String)
}
