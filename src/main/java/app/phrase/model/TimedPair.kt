/*
 * Mutable start and end positions; timestamp defaults to creation time.
 */
package app.phrase.model

data class TimedPair(
    var positionStart: Int = 0,
    var positionEnd: Int = 0,
    var timestamp: Long = System.currentTimeMillis()
)
