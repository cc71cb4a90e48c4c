/*
 * Implements TierTable with six integer ranges and maps a float score to tier index 0 to 5.
 */
package app.game.switchmap

class RewardTiers : TierTable {

    override fun ranges(): List<IntRange> = listOf(
        1000..2000,
        200..1000,
        60..100,
        20..40,
        10..20,
        1..2
    )

    /**
     * Gaps such as 87.995 and scores above 99.5 fall to else and give 0; 96.5 gives 2.
     */
    override fun tierIndex(value: Float): Int = when (value) {

        in 0F..87.99F -> 0
        in 88F..94.99F -> 1
        in 95F..96.99F -> 2
        in 97F..97.99F -> 3
        in 98F..98.99F -> 4
        in 99F..99.50F -> 5
        else -> 0
    }
}
