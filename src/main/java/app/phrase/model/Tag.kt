/*
 * Titled tag; priority defaults to 0 and selected to false.
 */
package app.phrase.model

data class Tag(
    var priority: Int = 0,
    val title: String,
    var selected: Boolean = false
)
