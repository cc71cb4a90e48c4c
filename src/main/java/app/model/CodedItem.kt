package app.model

/** An item known by its numeric key. */
interface CodedItem {
    val key: Int
}
