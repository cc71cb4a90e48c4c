/*
 * Holds a nullable item list and a slot string.
 */
package ad.config.model

class AdItemList {

    @FieldKey("q1")
    val items: List<AdItem>? = null

    @FieldKey("r1")
    private val slotR1: String = ""

    fun hasItems(): Boolean {
        // True only when items is non-null and has at least one element.
        return items != null && items.isNotEmpty()
    }

}
