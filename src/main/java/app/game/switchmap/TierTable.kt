/*
 * Contract pairing value ranges with a tier lookup. rollValue returns 0 unless overridden.
 */
package app.game.switchmap

interface TierTable {

    fun ranges(): List<IntRange>

    fun tierIndex(value: Float): Int

    fun rollValue(value: Float): Int = 0
}
