package app.game.switchmap

internal interface TierTable {

    fun ranges(): List<IntRange>

    fun tierIndex(value: Float): Int

    fun rollValue(value: Float): Int = 0
}
