/*
 * Gives every AdCallback method an empty body, so an open subclass overrides only the events it
 * handles.
 */
package app.ad.dialog4

/**
 * 广告回调的空实现，子类只覆盖关心的回调
 */
open class BaseAdCallback : AdCallback {
    override fun onClose() {}
    override fun onReward() {}
    override fun onStop() {}
    override fun onStart() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onClick() {}
    override fun onError(message: String) {}
}
