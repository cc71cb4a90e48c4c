/*
 * Maps a Float onto six tiers: one band from 0 to 40, then ten-point bands. It also rolls a random
 * whole number that shrinks as the value rises.
 */
package app.game.switchmap

internal class SmallTierTable : TierTable {

    override fun ranges(): List<IntRange> {
        return listOf(
            (400..600),
            (300..400),
            (200..300),
            (100..200),
            (30..50),
            (10..25),
        )
    }

    /**
     * Bands share their end points, so the first match wins: 40.0 gives tier 0 and 50.0 gives tier
     * 1. Anything above 80, and any negative value, gives tier 5.
     */
    override fun tierIndex(value: Float): Int {
        return when {
            value in 0.0..40.0 -> 0
            value in 40.0..50.0 -> 1
            value in 50.0..60.0 -> 2
            value in 60.0..70.0 -> 3
            value in 70.0..80.0 -> 4
            value in 80.0..90.0 -> when {
                value < 90.0 -> 5
                value == 90.0f -> 5
                else -> 5
            }
            else -> 5
        }
    }

    /**
     * Uses the same band order as tierIndex. For example, 45f draws from 3..7 inclusive and 80f
     * returns 2. A value past 90, or a negative one, returns 1.
     */
    override fun rollValue(value: Float): Int {
        return when {
            value in 0.0..40.0 -> (7..15).random()
            value in 40.0..50.0 -> (3..7).random()
            value in 50.0..60.0 -> (2..5).random()
            value in 60.0..70.0 -> (2..3).random()
            value in 70.0..80.0 -> 2

            value in 80.0..90.0 -> {
                (1..2).random()
            }
            else -> 1
        }
    }
}
