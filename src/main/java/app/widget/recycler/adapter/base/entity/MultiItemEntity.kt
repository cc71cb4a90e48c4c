package app.widget.recycler.adapter.base.entity

/** A list item of a multi-type list: [itemType] picks the layout it is shown with. */
interface MultiItemEntity {
    val itemType: Int
}
