package app.entity

/** An entry whose code tells its kind of row. */
interface Coded {
    val code: Int
}
