/*
 * Contract for delivering a loaded Float to a callback and accepting updated values.
 */
package app.game.switchmap

interface TierMarker {

    fun loadSettings(onLoaded: (Float) -> Unit)

    fun updateValue(value: Float)
}
