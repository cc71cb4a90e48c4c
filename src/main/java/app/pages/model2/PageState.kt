/*
 * Holds page-level flags, counts that default to 30, a creation timestamp, and the rows the
 * adapter renders.
 */
package app.pages.model2

data class PageState(
    var enabled: Boolean = true,

    val current: Int = 30,
    var total: Int = 30,
    val timestamp: Long = System.currentTimeMillis(),

    val items: MutableList<PageItem>
) {

    data class PageItem(
        val kind: Int,
        var current: Int,
        val total: Int,
        var selected: Boolean
    )
}
