package app.common.ui.stat

/** The awards taken on the red-packet page: how many, and their total. */
class AwardSummary(private val count: Int, private val label: String) {

    fun count(): Int = count

    fun label(): String = label
}
