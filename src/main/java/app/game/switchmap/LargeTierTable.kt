/*
 * Maps a Float from 0 to 99.5 onto six tiers, ordered from the widest, highest ranges down to the
 * narrowest. It keeps the interface's default rollValue of 0.
 */
package app.game.switchmap

internal class LargeTierTable : TierTable {

    override fun ranges(): List<IntRange> {
        return listOf(
            (5000..8000),
            (1000..2000),
            (300..500),
            (100..300),
            (50..100),
            (5..50),
        )
    }

    /**
     * Bands are checked from the top down. Any value outside them, such as -1 or 99.7, falls
     * through to else and gets tier 0, the same as the lowest band.
     */
    override fun tierIndex(value: Float): Int {
        return when {
            value in 0.0..87.99 -> 0
            value in 88.0..94.99 -> 1
            value in 95.0..96.99 -> 2
            value in 97.0..97.99 -> 3
            value in 98.0..98.99 -> 4
            value in 99.0..99.5 -> 5
            else -> 0
        }
    }
}


/*
0.0 to 87.99 == 5000 to 8000
88.0 to 94.99 == 1000 to 2000
95.0 to 96.99 == 300 to 500
97.0 to 97.99 == 100 to 300
98.0 to 98.99 == 50 to 100
99.0 to 99.5 == 5 to 50
 */
