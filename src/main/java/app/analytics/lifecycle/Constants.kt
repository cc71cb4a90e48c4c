package app.analytics.lifecycle

/** The indexes of the agreement dialog's option rows (0 is no row). */
object Constants {
    const val indexA = 1
    const val indexB = 2
    const val indexC = 3
}
