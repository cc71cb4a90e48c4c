package app.phrase.model

data class StampedStyle(
    val style: Style,
    val selectionRange: TimedPair
)
