package app.ui.dialog

/**
 * Immutable entry made of an index and three text values.
 */
data class LinkSpec(
    val index: Int,
    val label: String,
    val target: String,
    val tag: String
)
