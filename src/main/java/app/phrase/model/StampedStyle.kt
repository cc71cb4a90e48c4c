/*
 * Pairs a TimedCounter style with its timed selection range.
 */
package app.phrase.model

data class StampedStyle(
    val style: TimedCounter,
    val selectionRange: TimedPair
)
