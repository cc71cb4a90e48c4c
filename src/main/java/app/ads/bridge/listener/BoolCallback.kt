/*
 * Single-method callback that receives a Boolean state through onStateChanged.
 */
package app.ads.bridge.listener

interface BoolCallback {
    fun onStateChanged(state: Boolean)
}
