package app.install.popup.scenes

import app.menu.model.Section

/** The bytes a cache folder's files take (each entry's duration holds its file's size). */
internal val Section.size: Long
    get() = entries?.sumOf { it.duration } ?: 0L
