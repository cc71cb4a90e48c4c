package app.adapter

/** A row of a multi-type page list, drawn by the layout its type names. */
interface PageItem {
    val type: Int
}
