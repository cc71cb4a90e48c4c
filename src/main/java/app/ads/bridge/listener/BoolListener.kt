/*
 * Single-method listener that receives a Boolean value through onValueChanged.
 */
package app.ads.bridge.listener

interface BoolListener {
    fun onValueChanged(value: Boolean)
}
